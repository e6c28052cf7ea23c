/*
 * Pairs a trail id and user id with comment text and a review flag.
 */
package com.obdaren.JeepBOH.data.network.models

data class TrailCommentBody(
    val trailId: Int,
    val userId: Int,
    val text: String,
    val isReview: Boolean
)
