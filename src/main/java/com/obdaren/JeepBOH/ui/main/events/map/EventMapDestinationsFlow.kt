/*
 * Exposes a flow of EventMapUiState as a flow of event destination lists by wrapping each
 * downstream collector.
 */
package com.obdaren.JeepBOH.ui.main.events.map

import com.obdaren.JeepBOH.domain.models.MapDestination

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EventMapDestinationsFlow(private val flow: Flow<EventMapUiState>) : Flow<List<MapDestination>> {
    override suspend fun collect(collector: FlowCollector<List<MapDestination>>) {
        // Every upstream state yields one emitted list, even when the list is unchanged.
        flow.collect(EventMapDestinationsCollector(collector))
    }
}
