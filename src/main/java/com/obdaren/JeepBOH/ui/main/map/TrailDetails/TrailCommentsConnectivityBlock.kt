package com.obdaren.JeepBOH.ui.main.map.TrailDetails

/**
 * Handles lack of connectivity while fetching trail comments
 */
internal class TrailCommentsConnectivityBlock(
  private val presenter: DestinationDetailsPresenter
) {
  suspend operator fun invoke() {
    // Uses the same presenter handler as the leaderboard connectivity case.
    presenter.onLimitedConnectivity()
  }
}
