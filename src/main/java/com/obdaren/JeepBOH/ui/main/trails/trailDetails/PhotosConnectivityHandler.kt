/*
 * Reports limited connectivity by calling the presenter's onLimitedConnectivity.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

internal class PhotosConnectivityHandler(private val presenter: TrailDetailsPresenter) {
    fun handle() {
        presenter.onLimitedConnectivity()
    }
}
