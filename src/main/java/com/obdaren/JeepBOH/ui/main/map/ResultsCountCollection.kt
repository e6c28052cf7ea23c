/*
 * Turns each UI state into its tray-destination count and sends only changed counts to the
 * fragment.
 */
package com.obdaren.JeepBOH.ui.main.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class ResultsCountCollection(
    private val uiStateFlow: Flow<DestinationsUiState>,
    private val fragment: DestinationsFragment
) {
    suspend fun collect() {
        // Counts 3, 3, 5 reach the fragment as 3, then 5.
        ResultsCountFlow(uiStateFlow)
            .distinctUntilChanged()
            .collect(ResultsCountCollector(fragment))
    }
}
