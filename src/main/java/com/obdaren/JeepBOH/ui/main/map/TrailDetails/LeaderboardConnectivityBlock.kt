/*
 * Sends a leaderboard fetch that hit limited connectivity to the presenter's shared handler.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

/**
 * Handles trail leaderboard connectivity scenario
 */
internal class LeaderboardConnectivityBlock(
  private val presenter: DestinationDetailsPresenter
) {
  suspend operator fun invoke() {
    presenter.onLimitedConnectivity()
  }
}
