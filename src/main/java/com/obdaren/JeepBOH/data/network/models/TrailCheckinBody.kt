package com.obdaren.JeepBOH.data.network.models

/**
 * checkin_date is the only optional field, defaulting to null; the rest must be set.
 */
data class TrailCheckinBody(
    val trail_id: Int,
    val wordpress_user_id: Int,
    val autoSync: Boolean,
    val checkin_date: String? = null,
    val is_ev: Boolean
)
