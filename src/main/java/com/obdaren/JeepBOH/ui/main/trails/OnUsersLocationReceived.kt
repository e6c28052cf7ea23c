/*
 * Saves the location and shows it with the center button, then sorts trails as nearby using
 * sortedByDistanceCallback.
 */
package com.obdaren.JeepBOH.ui.main.trails

import android.location.Location

suspend fun TrailsPresenter.onUsersLocationReceived(location: Location) {
    this.location = location
    view?.showCenterButton(true)
    view?.updateUserLocation(location)
    sortMethod = SortTrailsResult.NEARBY
    sortTrailsBySortMethod(sortedByDistanceCallback())
}
