package com.obdaren.JeepBOH.ui.main.map.uiComponents

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only false values to the downstream collector. */
class BoHEventHorizontalListFilterCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // True values are dropped, so downstream only ever sees false.
        if (!value) collector.emit(value)
    }
}
