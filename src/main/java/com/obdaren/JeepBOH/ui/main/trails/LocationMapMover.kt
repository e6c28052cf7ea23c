/*
 * Records the location on the presenter, then moves an attached view's map to its coordinates,
 * passing 3.1f.
 */
package com.obdaren.JeepBOH.ui.main.trails

import android.location.Location

class LocationMapMover constructor(
    private val presenter: TrailsPresenter
) {
    fun move(location: Location) {
        presenter.location = location
        presenter.view?.moveMapToLatLong(location.latitude, location.longitude, 3.1f)
    }
}
