/*
 * Presents the user location held in a flow of EventMapUiState as its own flow.
 */
package com.obdaren.JeepBOH.ui.main.events.map

import android.location.Location

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserLocationFlow(private val flow: Flow<EventMapUiState>) : Flow<Location?> {
    override suspend fun collect(collector: FlowCollector<Location?>) {
        // Emits once per upstream state, so an unchanged location is emitted again.
        flow.collect(UserLocationCollector(collector))
    }
}
