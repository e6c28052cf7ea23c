/*
 * Puts the comments section into the ERROR view state when fetching comments fails, and does
 * nothing without a view.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

/**
 * Handles the trail comments error scenario
 */
internal class TrailCommentsErrorBlock(
  private val presenter: DestinationDetailsPresenter
) {
  suspend operator fun invoke(e: Throwable) {
    presenter.view?.setCommentsViewState(TrailDetailsFragment.CommentsViewState.ERROR)
  }
}
