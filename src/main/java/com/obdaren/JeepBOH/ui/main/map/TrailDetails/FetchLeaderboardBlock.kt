package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.data.network.models.ApiLeaderboardResponse
import com.obdaren.JeepBOH.ui.main.home.leaderboard.LeaderBoardSortType

/**
 * Fetches the leaderboard for a trail
 */
internal class FetchLeaderboardBlock(
  private val presenter: DestinationDetailsPresenter
) {
  /**
   * The sort key is sent as the enum's stringValue, and the trail comes from presenter.trailId
   * rather than a Trail argument.
   */
  suspend operator fun invoke(): Result<ApiLeaderboardResponse> {
    // Top 3 entries sorted by points for the presenter's trail
    return presenter.dataManager.getLeaderboardOverallThreaded(
      LeaderBoardSortType.POINTS.stringValue, presenter.trailId, 3
    )
  }
}
