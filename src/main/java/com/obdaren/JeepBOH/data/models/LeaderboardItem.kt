/*
 * Holds one leaderboard row, decoded from JSON by a Moshi-generated adapter, with the user's name,
 * picture, counts, points and rank.
 */
package com.obdaren.JeepBOH.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardItem(
    @Json(name = "userID") val userID: Int,
    @Json(name = "userName") val userName: String,
    @Json(name = "pictureUrl") val pictureUrl: String?,
    @Json(name = "badgesCount") val badgesCount: Int,
    @Json(name = "checkinsCount") val checkinsCount: Int,
    @Json(name = "points") val points: Int,
    @Json(name = "rank") val rank: Int
) {
    /**
     * Matches on the numeric ID alone, so name or rank play no part.
     */
    fun isCurrentUser(currentUserId: Int): Boolean = userID == currentUserId
}
