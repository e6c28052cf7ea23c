/*
 * Holds one trail review; mutable expanded is a constructor property, so changing it alters equals
 * and hashCode.
 */
package com.obdaren.JeepBOH.data.models

data class TrailReview(
    val trailReviewId: Int,
    val review: String,
    val name: String,
    val profileImage: String,
    val date: String,
    val rating: Int,
    val usefulness: Int,
    val numberOfLikes: Int,
    val userFoundHelpful: Boolean? = null,
    var expanded: Boolean = false,
)
