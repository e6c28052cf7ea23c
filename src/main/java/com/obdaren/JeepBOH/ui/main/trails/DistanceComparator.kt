/*
 * Orders trails by straight-line distance from the given location, nearest first.
 */
package com.obdaren.JeepBOH.ui.main.trails

import android.location.Location

import com.obdaren.JeepBOH.data.models.Trail

class DistanceComparator<T>(private val safeLocation: Location) : Comparator<Trail> {
    override fun compare(lhs: Trail, rhs: Trail): Int {
        // Each comparison builds a Location for each trail with the reference's provider and
        // measures it with distanceTo, in meters; a trail 200 m away sorts before one 5 km away.
        val lhsLocation = Location(safeLocation.provider).apply {
            latitude = lhs.latitude
            longitude = lhs.longitude
        }
        val lhsDistance = safeLocation.distanceTo(lhsLocation)

        val rhsLocation = Location(safeLocation.provider).apply {
            latitude = rhs.latitude
            longitude = rhs.longitude
        }
        val rhsDistance = safeLocation.distanceTo(rhsLocation)

        return compareValues(lhsDistance, rhsDistance)
    }
}
