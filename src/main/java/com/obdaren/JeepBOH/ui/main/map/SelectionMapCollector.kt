/*
 * Lets a selection collector take UI states by forwarding only each state's selection.
 */
package com.obdaren.JeepBOH.ui.main.map

import kotlinx.coroutines.flow.FlowCollector

class SelectionMapCollector(
    private val collector: FlowCollector<Selection>
) : FlowCollector<DestinationsUiState> {
    override suspend fun emit(value: DestinationsUiState) {
        collector.emit(value.selection)
    }
}
