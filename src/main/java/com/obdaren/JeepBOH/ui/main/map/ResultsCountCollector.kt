/*
 * Passes every count it receives to the fragment's updateResultsCount, unchanged and in arrival
 * order.
 */
package com.obdaren.JeepBOH.ui.main.map

import kotlinx.coroutines.flow.FlowCollector

class ResultsCountCollector(
    private val fragment: DestinationsFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.updateResultsCount(value)
    }
}
