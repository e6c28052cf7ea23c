/*
 * Suspend fetcher that asks the presenter's data manager for the overall leaderboard of the
 * presenter's current trail, keyed by the points sort string, and returns that Result unchanged.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.data.network.models.ApiLeaderboardResponse
import com.obdaren.JeepBOH.ui.main.home.leaderboard.LeaderBoardSortType

internal class LeaderboardFetcher(private val presenter: TrailDetailsPresenter) :
    suspend () -> Result<ApiLeaderboardResponse> {
    override suspend fun invoke(): Result<ApiLeaderboardResponse> {
        return presenter.dataManager.getLeaderboardOverallThreaded(
            LeaderBoardSortType.POINTS.stringValue,
            presenter.trailId,
            3
        )
    }
}
