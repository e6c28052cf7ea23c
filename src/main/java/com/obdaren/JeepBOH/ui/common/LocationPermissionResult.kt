/*
 * The three outcomes that LocationPermissionHandler reports after a location permission request.
 */
package com.obdaren.JeepBOH.ui.common

sealed class LocationPermissionResult {
    object Granted : LocationPermissionResult()
    object Denied : LocationPermissionResult()
    object DeniedPermanently : LocationPermissionResult() // Means "Don't ask again"
}
