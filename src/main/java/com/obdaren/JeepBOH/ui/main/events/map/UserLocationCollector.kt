/*
 * Turns each received EventMapUiState into its userLocation, forwarding null when no location is
 * set.
 */
package com.obdaren.JeepBOH.ui.main.events.map

import android.location.Location

import kotlinx.coroutines.flow.FlowCollector

internal class UserLocationCollector<T>(private val collector: FlowCollector<Location?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as EventMapUiState).userLocation)
    }
}
