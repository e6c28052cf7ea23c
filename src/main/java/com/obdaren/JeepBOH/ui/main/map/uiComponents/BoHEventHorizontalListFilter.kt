/*
 * Wraps a Boolean flow so collectors receive only its false values, and each collect starts a new
 * upstream collection.
 */
package com.obdaren.JeepBOH.ui.main.map.uiComponents

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow of the upstream values that are false. */
class BoHEventHorizontalListFilter(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        flow.collect(BoHEventHorizontalListFilterCollector<Boolean>(collector))
    }
}
