/*
 * Adapts a collector of event-map states into one that receives pairs: the state's event-type
 * destinations together with its selection.
 */
package com.obdaren.JeepBOH.ui.main.events.map

import com.obdaren.JeepBOH.domain.models.MapDestination
import com.obdaren.JeepBOH.domain.models.MapDestinationType
import com.obdaren.JeepBOH.ui.main.map.Selection
import kotlinx.coroutines.flow.FlowCollector

class EventsSelectionCollector(
    private val collector: FlowCollector<Pair<List<MapDestination>, Selection>>
) : FlowCollector<EventMapUiState> {

    override suspend fun emit(value: EventMapUiState) {
        // The filter keeps the original order, and an empty list is still emitted together with
        // the selection.
        val destinations = value.destinations.filter {
            it.mapDestinationType == MapDestinationType.EVENTS
        }
        collector.emit(destinations to value.selection)
    }
}
