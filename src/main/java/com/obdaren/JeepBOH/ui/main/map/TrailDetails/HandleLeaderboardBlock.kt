package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.data.network.models.ApiLeaderboardResponse
import com.obdaren.JeepBOH.ui.main.home.leaderboard.LeaderboardMapperUtil

/**
 * Handles success for a fetched trail leaderboard
 */
internal class HandleLeaderboardBlock(
  private val presenter: DestinationDetailsPresenter
) {
  suspend operator fun invoke(response: ApiLeaderboardResponse) {
    // An empty ranking list shows only the empty state and leaves the leaderboard list and button
    // untouched.
    if (response.rankings.isEmpty()) {
      presenter.view?.showLeaderboardEmptyState()
    } else {
      // Replaces the earlier entries, so a refetch after returning or checking in shows no repeats.
      presenter.leaderboard = response.rankings.map { apiLeaderboardItem ->
        LeaderboardMapperUtil.mapApiLeaderboardItemToOverAllLBItem(
          apiLeaderboardItem
        )
      }.toMutableList()

      presenter.view?.setLeaderboardButtonVisibility(true)
      presenter.view?.populateLeaderList(presenter.leaderboard)
    }
  }
}
