/*
 * Holds one trail comment as a Moshi-serializable data class with comment, author and trail ids,
 * text, submission and moderation strings, like counts and flags, plus optional embedded trail and
 * user objects.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities

import com.obdaren.JeepBOH.data.models.User
import com.obdaren.JeepBOH.data.network.models.TrailInfoResultBody
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter falls back to the property defaults for absent JSON fields, so partial
 * objects still decode; id, totalLikes, hasUserLiked and userUpvoted are the only properties
 * changeable after construction.
 */
@JsonClass(generateAdapter = true)
data class TrailComment(
    var id: Long = 0L,
    val commentId: Int = 0,
    val userId: Int = 0,
    val text: String = "",
    val submitted: String = "",
    val moderated: String? = null,
    val trailId: Int = 0,
    val replyId: Int? = null,
    val score: Int = 0,
    var totalLikes: Int = 0,
    var hasUserLiked: Boolean = false,
    val authorTrailRating: Int? = null,
    var userUpvoted: Boolean? = null,

    val trail: TrailInfoResultBody? = null,
    val user : User? = null,
)
