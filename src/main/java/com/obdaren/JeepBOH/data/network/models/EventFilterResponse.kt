/*
 * Carries a category type id and name, and builds an EventFilter with a caller-supplied id placed
 * first.
 */
package com.obdaren.JeepBOH.data.network.models

import com.obdaren.JeepBOH.data.models.EventFilter

data class EventFilterResponse(val eventCategoryTypeId: Int, val name: String) {
    fun toEventFilterWithId(id: Int) = EventFilter(id, eventCategoryTypeId, name)
}
