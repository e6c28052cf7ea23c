/*
 * Suspend error callback that ignores the throwable and switches any attached view's comments
 * section to ERROR.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

internal class TrailCommentsErrorHandler(private val presenter: TrailDetailsPresenter) :
    suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        presenter.view?.setCommentsViewState(TrailDetailsFragment.CommentsViewState.ERROR)
    }
}
