/*
 * Moshi codegen builds a JSON adapter for one hourly forecast entry; precipProbability and time
 * are nullable, while icon and temperature default to empty strings, and trailDBId defaults to -1.
 */
package com.obdaren.JeepBOH.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForecastHourly(
    var id: Long = 0,
    @Json(name = "icon") val icon: String = "",
    @Json(name = "precipProbability") val precipProbability: Double? = null,
    @Json(name = "time") val time: Long? = null,
    @Json(name = "temperature") val temperature: String = "",

    var trailDBId: Long = -1
)
