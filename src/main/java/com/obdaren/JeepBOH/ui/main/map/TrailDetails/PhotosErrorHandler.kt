/*
 * Switches the view to its photo error state; the throwable is not inspected.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

class PhotosErrorHandler(private val presenter: DestinationDetailsPresenter) {
    suspend operator fun invoke(e: Throwable) {
        presenter.view?.showPhotoErrorState()
    }
}
