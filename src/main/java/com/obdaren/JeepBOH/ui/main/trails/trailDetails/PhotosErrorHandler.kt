/*
 * On any error, switches the attached view, if there is one, to its photo error state.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

internal class PhotosErrorHandler(private val presenter: TrailDetailsPresenter) {
    fun handle(error: Throwable) {
        presenter.view?.showPhotoErrorState()
    }
}
