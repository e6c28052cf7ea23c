/*
 * Emits one all-default DestinationsUiState, giving collectors an empty starting state.
 */
package com.obdaren.JeepBOH.ui.main.map

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<DestinationsUiState>.emitInitialState() {
    val initialState = DestinationsUiState()
    emit(initialState)
}
