/*
 * Highlights the map marker whose id matches each emitted selection, and skips the emission while
 * the map fragment is absent.
 */
package com.obdaren.JeepBOH.ui.main.events.map

import com.obdaren.JeepBOH.ui.main.map.Selection
import kotlinx.coroutines.flow.FlowCollector

/**
 * Selection collector.
 */
internal class SelectionCollector(
    private val eventMapFragment: EventMapFragment,
) : FlowCollector<Selection> {

    override suspend fun emit(value: Selection) {
        // Only the selection's id is passed on to the map.
        eventMapFragment.mapFragment?.highlightSelectedMarker(value.id)
    }

}
