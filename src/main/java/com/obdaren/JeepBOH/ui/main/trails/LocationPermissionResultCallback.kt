/*
 * Wraps requestLocationPermissionsCallback in a lambda that is passed to the router's permission
 * request.
 */
package com.obdaren.JeepBOH.ui.main.trails

fun TrailsPresenter.locationPermissionResultCallback(): (Boolean) -> Unit = { granted ->
    requestLocationPermissionsCallback(granted)
}
