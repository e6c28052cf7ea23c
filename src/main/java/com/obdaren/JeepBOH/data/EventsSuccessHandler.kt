/*
 * Forwards the fetched event list unchanged to onSuccess, without touching DataManager or
 * attendance.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.Event

internal class EventsSuccessHandler(private val onSuccess: (eventData: List<Event>) -> Unit) :
    (List<Event>) -> Unit {

    override fun invoke(eventData: List<Event>) {
        onSuccess(eventData)
    }
}
