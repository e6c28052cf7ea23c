/*
 * Converts a device location into a map coordinate.
 */
package com.obdaren.JeepBOH.util

import android.location.Location

import com.google.android.gms.maps.model.LatLng

fun Location.asLatLng(): LatLng {
    return LatLng(latitude, longitude)
}
