package com.obdaren.JeepBOH.data.network.models

/**
 * Takes the user id first; autoSync defaults to false and checkInDate to null unless the caller
 * sets them.
 */
data class EventCheckinBody(val wordpress_user_id: Int,
                            val event_id: Int,
                            val autoSync: Boolean = false,
                            val checkInDate: String? = null)
