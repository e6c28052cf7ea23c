/*
 * Orders charging stations nearest first by straight-line distance from a fixed location, which
 * SphericalUtil gives in meters; stations without coordinates sort last.
 */
package com.obdaren.JeepBOH.ui.main.trails

import android.location.Location

import com.obdaren.JeepBOH.data.models.ChargingStation
import com.obdaren.JeepBOH.util.asLatLng
import com.google.maps.android.SphericalUtil

import kotlin.comparisons.compareValues

class ChargingStationDistanceComparator(private val safeLocation: Location) : Comparator<ChargingStation> {
    override fun compare(a: ChargingStation, b: ChargingStation): Int {

        val aC = a.latLng
        // A null latLng becomes Double.MAX_VALUE, so that station falls after every located one,
        // and two such stations compare equal.
        val distance1 = if (aC != null) {
            SphericalUtil.computeDistanceBetween(
                safeLocation.asLatLng(),
                aC
            )
        } else
            Double.MAX_VALUE


        val bC = b.latLng
        val distance2 = if (bC != null) {
            SphericalUtil.computeDistanceBetween(
                safeLocation.asLatLng(),
                bC
            )
        } else
            Double.MAX_VALUE

        return compareValues(distance1, distance2)
    }
}
