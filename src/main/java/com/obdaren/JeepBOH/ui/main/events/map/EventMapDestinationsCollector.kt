/*
 * Passes each received EventMapUiState downstream as only its EVENTS-type destinations.
 */
package com.obdaren.JeepBOH.ui.main.events.map

import com.obdaren.JeepBOH.domain.models.MapDestination
import com.obdaren.JeepBOH.domain.models.MapDestinationType

import kotlinx.coroutines.flow.FlowCollector

internal class EventMapDestinationsCollector<T>(private val collector: FlowCollector<List<MapDestination>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be an EventMapUiState for the cast to hold; filtering keeps list order
        // and can emit an empty list.
        collector.emit((value as EventMapUiState).destinations.filter { it.mapDestinationType == MapDestinationType.EVENTS })
    }
}
