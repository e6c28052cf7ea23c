/*
 * Describes a challenge parsed by a Moshi-generated adapter; every property has a default, so a
 * JSON field that is absent falls back to zero, false, an empty string or an empty list.
 */
package com.obdaren.JeepBOH.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Challenge(
        var id: Long =0,
        @Json(name = "awardImageUrl") val awardImageUrl: String = "",
        @Json(name = "isComplete") val isComplete: Boolean = false,
        @Json(name = "location") val location: String = "",
        @Json(name = "title") val title: String = "",
        @Json(name = "trailIds") val trailIds: List<Int> = listOf(),
        @Json(name = "trailSetId") val trailSetId: Int = 0
)
