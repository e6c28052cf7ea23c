package com.obdaren.JeepBOH.ui.main.events.map

import com.obdaren.JeepBOH.ui.main.map.Selection
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each UI state to its selection and passes it on.
 */
class SelectionMapCollector(
    private val collector: FlowCollector<Selection>,
) : FlowCollector<EventMapUiState> {

    /**
     * Every state's selection is forwarded, so unchanged selections reach the collector again.
     */
    override suspend fun emit(value: EventMapUiState) {
        collector.emit(value.selection)
    }
}
