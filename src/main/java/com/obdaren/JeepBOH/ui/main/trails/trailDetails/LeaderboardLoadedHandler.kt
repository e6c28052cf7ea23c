/*
 * Handles a loaded leaderboard. With no rankings it shows the empty state; otherwise it maps the
 * rankings into the presenter's list, shows the leaderboard button and populates the view.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.data.network.models.ApiLeaderboardResponse
import com.obdaren.JeepBOH.ui.main.home.leaderboard.LeaderboardMapperUtil

internal class LeaderboardLoadedHandler(private val presenter: TrailDetailsPresenter) :
    suspend (ApiLeaderboardResponse) -> Unit {
    override suspend fun invoke(data: ApiLeaderboardResponse) {
        if (data.rankings.isEmpty()) {
            presenter.view?.showLeaderboardEmptyState()
        } else {
            // addAll appends, so any entries already in the list stay ahead of the new ones.
            presenter.leaderboard.addAll(data.rankings.map { LeaderboardMapperUtil.mapApiLeaderboardItemToOverAllLBItem(it) })
            presenter.view?.setLeaderboardButtonVisibility(true)
            presenter.view?.populateLeaderList(presenter.leaderboard)
        }
    }
}
