/*
 * Pairs a filter id and an optional name with an event category type id, and defines two constant
 * filter ids.
 */
package com.obdaren.JeepBOH.data.models

data class EventFilter(
        var filterId: Int = 0,
        val eventCategoryTypeId: Int = 0,
        var name: String? = ""
) {
    companion object {
        const val GOING_ID = 0
        const val CANCELED_ID = 999
    }
}
