/*
 * Orders events by straight-line distance from a fixed location, nearest first, by wrapping each
 * event's coordinates in a Location and comparing the two distances in metres.
 */
package com.obdaren.JeepBOH.ui.main.events.list

import android.location.Location
import com.obdaren.JeepBOH.data.models.Event

class DistanceComparator(private val location: Location) : Comparator<Event> {
    override fun compare(e1: Event, e2: Event): Int {
        val l1 = Location("custom")
        l1.latitude = e1.latitude
        l1.longitude = e1.longitude
        val l2 = Location("custom")
        l2.latitude = e2.latitude
        l2.longitude = e2.longitude
        return location.distanceTo(l1).compareTo(location.distanceTo(l2))
    }
}
