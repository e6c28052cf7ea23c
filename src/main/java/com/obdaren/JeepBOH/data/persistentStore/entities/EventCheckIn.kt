/*
 * Holds one event check-in with its cached date; every field is mutable and toString prints all
 * four.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities

data class EventCheckIn(
        var id: Long = 0,
        var userId: Int = 0,
        var eventId: Int = 0,
        var cachedDate: String = ""
){
    override fun toString(): String {
        return "EventCheckIn(id=$id, userId=$userId, eventId=$eventId, cachedDate=$cachedDate)"
    }
}
