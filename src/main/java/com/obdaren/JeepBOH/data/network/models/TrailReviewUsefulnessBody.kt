/*
 * Pairs a comment id and user id with a boolean isUpvote flag.
 */
package com.obdaren.JeepBOH.data.network.models

data class TrailReviewUsefulnessBody(
    val commentId: Int,
    val userId: Int,
    val isUpvote: Boolean
)
