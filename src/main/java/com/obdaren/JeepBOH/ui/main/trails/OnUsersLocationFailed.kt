/*
 * On the first LocationPermissionNotGrantedException, sets shouldRetryLocationCheck and asks the
 * router for permission once; every later or other failure hides the center button and sorts
 * trails by popularity.
 */
package com.obdaren.JeepBOH.ui.main.trails

import com.obdaren.JeepBOH.data.exceptions.LocationPermissionNotGrantedException

suspend fun TrailsPresenter.onUsersLocationFailed(e: Throwable) {

    if (e is LocationPermissionNotGrantedException && !shouldRetryLocationCheck) {
        shouldRetryLocationCheck = true
        router?.requestLocationPermissions(locationPermissionResultCallback())
    } else {
        view?.showCenterButton(false)
        sortMethod = SortTrailsResult.POPULAR
        sortTrailsBySortMethod(trailsListUpdateCallback())
    }
}
