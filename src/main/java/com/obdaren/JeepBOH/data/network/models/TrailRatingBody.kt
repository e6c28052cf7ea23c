/*
 * Pairs a trail id and user id with an integer rating value.
 */
package com.obdaren.JeepBOH.data.network.models

data class TrailRatingBody(
    val trailId: Int,
    val userId: Int,
    val rating: Int
)
