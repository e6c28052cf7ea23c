package com.obdaren.JeepBOH.data.network.models

/**
 * cachedDate is the only optional field, defaulting to null; the rest must be set.
 */
data class TrailCheckinBody(
    val trailId: Int,
    val userId: Int,
    val cached: Boolean,
    val cachedDate: String? = null,
    val ev: Boolean
)
