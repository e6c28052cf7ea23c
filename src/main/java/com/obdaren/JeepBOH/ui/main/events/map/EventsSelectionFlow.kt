/*
 * Wraps a state flow as a cold flow of event destinations and selection, where each collect starts
 * a fresh collection of the source through EventsSelectionCollector.
 */
package com.obdaren.JeepBOH.ui.main.events.map

import com.obdaren.JeepBOH.domain.models.MapDestination
import com.obdaren.JeepBOH.ui.main.map.Selection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventsSelectionFlow(
    private val source: Flow<EventMapUiState>
) : Flow<Pair<List<MapDestination>, Selection>> {

    override suspend fun collect(collector: FlowCollector<Pair<List<MapDestination>, Selection>>) {
        source.collect(EventsSelectionCollector(collector))
    }
}
