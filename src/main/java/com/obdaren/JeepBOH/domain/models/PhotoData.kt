/*
 * Describes one photo with its uploader, caption and like state. When values are missing, ids and
 * the status default to -1 and text fields to empty strings.
 */
package com.obdaren.JeepBOH.domain.models

data class PhotoData(
    val mediaId: Long = -1L,
    val trailId: Int = -1,
    val userId: Int = -1,
    val userPictureUrl: String = "",
    val userFirstName: String = "",
    val userLastName: String = "",
    val userFullName: String = "",
    val src: String = "",
    val caption: String = "",
    val totalLikes: Int = 0,
    val isLiked: Boolean = false,
    val created: String = "",
    val modified: String = "",
    val submissionStatusType: Int = -1,
)
