/*
 * Favourite trail parsed by Moshi, where -1 and empty strings stand in for fields absent from the
 * JSON.
 */
package com.obdaren.JeepBOH.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserFavoriteTrail(
    var id: Long = 0,
    @Json(name = "trailId")
    val trailId: Int = -1,
    @Json(name = "trailName")
    val trailName: String = "",
    @Json(name = "location")
    val location: String = "",
    @Json(name = "difficulty")
    val difficulty: Int = -1,
    @Json(name = "trailRating")
    val trailRating: Double = -1.0,
) {
    /**
     * Declared in the body, so the data class equals, hashCode, toString and copy ignore it; stays
     * -1 until assigned.
     */
    var userInfoDBId: Long = -1
}
