/*
 * Turns fused location updates into a cold Flow of device locations. Each collection builds a
 * high-accuracy request and registers a callback on the main looper. The callback forwards each
 * result's last location with trySend, which drops a value instead of suspending when the buffer
 * is full. When collection ends, awaitClose removes the callback, so updates run only while
 * something collects.
 */
package com.obdaren.JeepBOH.ui.main.map

import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class LocationProvider(context: Context) {
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    val locationFlow: Flow<Location> =
        callbackFlow {
            val locationRequest =
                LocationRequest.create().apply {
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    // Interval values are in milliseconds: updates every 10 seconds, and never
                    // faster than every 5.
                    interval = 10000
                    fastestInterval = 5000
                }

            val locationCallback =
                object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        trySend(locationResult.lastLocation)
                    }
                }

            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper(),
            )

            awaitClose {
                fusedLocationClient.removeLocationUpdates(locationCallback)
            }
        }
}
