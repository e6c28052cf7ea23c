/*
 * Converts event filter responses into EventFilter objects and hands the whole list to onSuccess.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.EventFilter
import com.obdaren.JeepBOH.data.network.models.EventFilterResponse

internal class EventFiltersSuccessHandler(
    private val onSuccess: (eventFilters: List<EventFilter>) -> Unit,
    private val filterIdOffset: Int
) : (List<EventFilterResponse>) -> Unit {

    override fun invoke(eventFilterResponses: List<EventFilterResponse>) {
        // Each id is the list position plus filterIdOffset, so with an offset of 10 the third
        // response gets id 12. An empty list stays empty.
        val filters = eventFilterResponses.mapIndexed { index, filterResponse ->
            filterResponse.toEventFilterWithId(index + filterIdOffset)
        }

        onSuccess(filters)
    }
}
