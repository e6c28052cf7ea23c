/*
 * Builds a callback that pushes sortedTrails to the view, then sorts charging stations by
 * distance.
 */
package com.obdaren.JeepBOH.ui.main.trails

fun TrailsPresenter.sortedByDistanceCallback(): () -> Unit = {
    view?.updateTrailsList(sortedTrails)
    sortChargingStationsByDistance()
}
