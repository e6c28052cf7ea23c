/*
 * Gets each selection and, only when the fragment has a map, highlights the marker matching its
 * id.
 */
package com.obdaren.JeepBOH.ui.main.map

import kotlinx.coroutines.flow.FlowCollector

class HighlightCollector(
    private val fragment: DestinationsFragment
) : FlowCollector<Selection> {
    override suspend fun emit(value: Selection) {
        fragment.mapFragment?.highlightSelectedMarker(value.id)
    }
}
