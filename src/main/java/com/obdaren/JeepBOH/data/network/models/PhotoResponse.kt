/*
 * Decodes one photo entry from JSON with Moshi and turns it into the domain PhotoData through
 * toPhotoData.
 */
package com.obdaren.JeepBOH.data.network.models

import com.obdaren.JeepBOH.domain.models.PhotoData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No field is nullable or has a default, so the generated adapter fails on a photo object that
 * lacks any key or holds a null. The JSON key hasUserLiked fills isLiked.
 */
@JsonClass(generateAdapter = true)
data class PhotoResponse(
    @Json(name = "mediaId")
    val mediaId: Long,
    @Json(name = "trailId")
    val trailId: Int,
    @Json(name = "userId")
    val userId: Int,
    @Json(name = "userPictureUrl")
    val userPictureUrl: String,
    @Json(name = "userFirstName")
    val userFirstName: String,
    @Json(name = "userLastName")
    val userLastName: String,
    @Json(name = "userFullName")
    val userFullName: String,
    @Json(name = "src")
    val src: String,
    @Json(name = "caption")
    val caption: String,
    @Json(name = "totalLikes")
    val totalLikes: Int,
    @Json(name = "hasUserLiked")
    val isLiked : Boolean,
    @Json(name = "created")
    val created: String,
    @Json(name = "modified")
    val modified: String,
    @Json(name = "submissionStatusType")
    val submissionStatusType: Int
){
    /**
     * Fields are passed by position in declared order, so reordering PhotoData's constructor would
     * silently swap values of the same type, such as the name strings.
     */
    fun toPhotoData():PhotoData=PhotoData(
        mediaId,
        trailId,
        userId,
        userPictureUrl,
        userFirstName,
        userLastName,
        userFullName,
        src,
        caption,
        totalLikes,
        isLiked,
        created,
        modified,
        submissionStatusType
    )
}
