/*
 * Turns each emitted destination list into map marker items and replaces the map's markers with
 * them.
 */
package com.obdaren.JeepBOH.ui.main.events.map

import com.obdaren.JeepBOH.domain.models.MapDestination
import com.obdaren.JeepBOH.domain.models.toMapMarkerItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Destinations list collector.
 */
internal class DestinationsListCollector(
    private val eventMapFragment: EventMapFragment,
) : FlowCollector<List<MapDestination>> {

    override suspend fun emit(value: List<MapDestination>) {
        // When mapFragment is null the emission is skipped, and this collector keeps no copy to
        // apply later.
        eventMapFragment.mapFragment?.setMarkers(value.map(MapDestination::toMapMarkerItem))
    }
}
