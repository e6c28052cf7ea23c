/*
 * Moshi model for an achievement type, where the generated adapter reads fields by JSON name and
 * uses the defaults when they are absent.
 */
package com.obdaren.JeepBOH.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AchievementType(
    var id: Long = 0,
    @Json(name = "achievementTypeId")
    val achievementTypeId: Int = -1,
    @Json(name = "points")
    val points: Int = 0,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "isTrail")
    val isTrail: Boolean = true
)
