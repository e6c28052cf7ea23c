/*
 * Emits the size of each UI state's tray destination list, so an empty list emits 0.
 */
package com.obdaren.JeepBOH.ui.main.map

import kotlinx.coroutines.flow.FlowCollector

class TrayCountCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<DestinationsUiState> {
    override suspend fun emit(value: DestinationsUiState) {
        collector.emit(value.trayDestinations.size)
    }
}
