/*
 * Pulls the selection out of each UI state, drops repeats that follow an equal selection, and has
 * the fragment's map highlight each new selection's marker.
 */
package com.obdaren.JeepBOH.ui.main.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Marker highlight coordinator. */
class SelectionCollection(
    private val uiStateFlow: Flow<DestinationsUiState>,
    private val fragment: DestinationsFragment
) {
    suspend fun collect() {
        SelectionFlow(uiStateFlow)
            .distinctUntilChanged()
            .collect(HighlightCollector(fragment))
    }
}
