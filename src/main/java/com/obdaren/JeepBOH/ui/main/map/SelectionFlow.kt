package com.obdaren.JeepBOH.ui.main.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A tiny flow that forwards the selection of each UI state.
 */
class SelectionFlow(
    private val source: Flow<DestinationsUiState>
) : Flow<Selection> {
    /**
     * Each collect re-collects source; selections arrive in source order, one per state.
     */
    override suspend fun collect(collector: FlowCollector<Selection>) {
        source.collect(SelectionMapCollector(collector))
    }
}
