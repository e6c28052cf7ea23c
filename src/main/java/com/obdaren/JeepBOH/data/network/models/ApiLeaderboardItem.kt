/*
 * Holds one leaderboard entry that Moshi fills from JSON. It carries local and global point,
 * check-in and badge counts and ranks, and the name and picture fields are null when not passed.
 * fullUserName turns whichever names are present into a display label.
 */
package com.obdaren.JeepBOH.data.network.models

import com.squareup.moshi.Json

class ApiLeaderboardItem(
    @Json(name = "points") val points: Int,
    @Json(name = "checkins") val checkins: Int,
    @Json(name = "badges") val badges: Int,
    @Json(name = "pointRank") val pointRank: Int,
    @Json(name = "checkinRank") val checkinRank: Int,
    @Json(name = "badgeRank") val badgeRank: Int,
    @Json(name = "globalBadgeRank") val globalBadgeRank: Int,
    @Json(name = "globalCheckinRank") val globalCheckinRank: Int,
    @Json(name = "globalPointRank") val globalPointRank: Int,
    @Json(name = "globalPoints") val globalPoints: Int,
    @Json(name = "globalBadges") val globalBadges: Int,
    @Json(name = "globalCheckins") val globalCheckins: Int,
    @Json(name = "userId") val userId: Int,
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "pictureUrl") val pictureUrl: String? = null
) {
    /**
     * Non-blank names are joined with a space, so "Ann" and "Lee" give "Ann Lee". A single
     * non-blank name is returned alone, and "Anonymous" is the fallback, so the result is never
     * null.
     */
    fun fullUserName(): String? {
        if (!firstName.isNullOrBlank() && !lastName.isNullOrBlank()) {
            return "${firstName} ${lastName}"
        }
        if (firstName.isNullOrBlank() && !lastName.isNullOrBlank()) {
            return lastName
        }
        if (!firstName.isNullOrBlank() && lastName.isNullOrBlank()) {
            return "$firstName"
        }
        return "Anonymous"
    }
}
