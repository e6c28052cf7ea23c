/*
 * Pairs an event id with a user id in one immutable value.
 */
package com.obdaren.JeepBOH.data.network.models

data class EventAttendanceBody(
    val eventId: Int,
    val userId: Int
)
