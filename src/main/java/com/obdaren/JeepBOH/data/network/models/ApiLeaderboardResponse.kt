/*
 * The generated Moshi adapter reads the rankings list and one separate nullable userRank entry.
 */
package com.obdaren.JeepBOH.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiLeaderboardResponse (
    @Json(name = "rankings") val rankings: List<ApiLeaderboardItem>,
    @Json(name = "userRank") val userRank: ApiLeaderboardItem?
)
