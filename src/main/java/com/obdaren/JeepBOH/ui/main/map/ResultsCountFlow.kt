package com.obdaren.JeepBOH.ui.main.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the number of tray destinations of each UI state.
 */
class ResultsCountFlow(
    private val source: Flow<DestinationsUiState>
) : Flow<Int> {
    /**
     * Each collect starts a new collection of source, giving one count per state.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(TrayCountCollector(collector))
    }
}
