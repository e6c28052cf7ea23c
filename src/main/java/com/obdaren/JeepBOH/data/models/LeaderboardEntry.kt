/*
 * Moshi's generated adapter maps one leaderboard row; points and userID have no defaults, so
 * parsing JSON that lacks either key throws.
 */
package com.obdaren.JeepBOH.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardEntry(
        @Json(name = "firstName") val firstName: String = "",
        @Json(name = "lastName") val lastName: String = "",
        @Json(name = "pictureUrl") val pictureUrl: String = "",
        @Json(name = "points") val points: Int,
        @Json(name = "userID") val userID: Int
)
