package com.obdaren.JeepBOH.data

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * RequestLocationCallback
 *
 * Helper class for retrieving a user's geolocation
 */
class RequestLocationCallback(
  private val client: FusedLocationProviderClient,
  private val onSuccess: (Location) -> Unit,
  private val onError: (DataManagerError) -> Unit
) : LocationCallback() {

  override fun onLocationResult(result: LocationResult) {
    super.onLocationResult(result)
    if (result.locations.isNotEmpty()) {
      // Stop making requests once we have a result
      client.removeLocationUpdates(this)
      // Only the first location in the batch is passed on.
      onSuccess(result.locations[0])
    } else {
      // An empty batch reports an error but keeps updates registered, so a later result can still
      // succeed.
      onError(DataManagerError.LOCATION_ERROR)
    }
  }
}
