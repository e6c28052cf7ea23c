/*
 * Holds the reply to a posted comment, parsed by a Moshi adapter that is generated from the
 * JsonClass annotation.
 */
package com.obdaren.JeepBOH.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentResponse(
        @Json(name = "achievementWasAdded") val achievementWasAdded: Boolean,
        @Json(name = "blacklistViolation") val blacklistViolation: Boolean,
        @Json(name = "success") val success: Boolean,
        @Json(name = "message") val message: String
)
