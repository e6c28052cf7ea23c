package com.obdaren.JeepBOH.data.network.models

/**
 * Takes userId first; cached defaults to false and cachedDate to null unless the caller sets them.
 */
data class EventCheckinBody(val userId: Int,
                            val eventId: Int,
                            val cached: Boolean = false,
                            val cachedDate: String? = null)
