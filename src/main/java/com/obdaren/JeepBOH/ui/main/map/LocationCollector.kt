/*
 * Passes every emitted location straight to the fragment's updateUserLocation, with no filtering
 * or transformation.
 */
package com.obdaren.JeepBOH.ui.main.map

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector

class LocationCollector(private val fragment: DestinationsFragment) : FlowCollector<Location> {
    override suspend fun emit(value: Location) {
        fragment.updateUserLocation(value)
    }
}
