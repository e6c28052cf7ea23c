/*
 * Turns a failed leaderboard fetch into the view's leaderboard error state, and does nothing when
 * no view is attached.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

/**
 * Handles trail leaderboard error scenario
 */
internal class LeaderboardErrorBlock(
  private val presenter: DestinationDetailsPresenter
) {
  suspend operator fun invoke(e: Throwable) {
    presenter.view?.showLeaderboardErrorState()
  }
}
