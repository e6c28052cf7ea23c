/*
 * Forwards the limited-connectivity signal from rating loading to the presenter.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

class RatingConnectivityHandler(private val presenter: DestinationDetailsPresenter) {
    suspend operator fun invoke() {
        presenter.onLimitedConnectivity()
    }
}
