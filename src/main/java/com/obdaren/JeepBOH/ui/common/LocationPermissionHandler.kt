/*
 * Requests the fine location permission and reports the outcome as a LocationPermissionResult.
 * requestLocationPermissions stores the callback and starts the launcher; the launcher's result
 * lambda classifies the answer and passes it to that stored callback. The launcher is registered
 * when the handler is constructed, which the activity result API requires to happen before the
 * activity is started.
 */
package com.obdaren.JeepBOH.ui.common

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

class LocationPermissionHandler(private val activity: ComponentActivity) {

    /**
     * Only the latest callback is kept, so a second request replaces the first one's receiver.
     */
    private var locationPermissionsCallback : ((LocationPermissionResult) -> Unit)? = null

    private val fineLocationLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        val result = if (isGranted) {
            LocationPermissionResult.Granted
        } else {
            // After a denial, a false rationale flag means the system will no longer show the
            // prompt.
            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                LocationPermissionResult.Denied
            } else {
                LocationPermissionResult.DeniedPermanently
            }
        }
        locationPermissionsCallback?.invoke(result)
    }

    fun requestLocationPermissions(callback: (LocationPermissionResult) -> Unit) {
        locationPermissionsCallback = callback
        fineLocationLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
