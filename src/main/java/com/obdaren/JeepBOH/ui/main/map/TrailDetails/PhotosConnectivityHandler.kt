/*
 * Forwards the limited-connectivity signal from photo loading to the presenter.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

class PhotosConnectivityHandler(private val presenter: DestinationDetailsPresenter) {
    suspend operator fun invoke() {
        presenter.onLimitedConnectivity()
    }
}
