/*
 * Stores one trail's weather forecast as an ObjectBox entity. Its hourly entries are reached
 * through the backlink from each ForecastHourly's trailWeather relation.
 */
package com.obdaren.JeepBOH.data.models

import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The id is assignable, so the caller can choose the stored id rather than leaving ObjectBox to
 * assign one. The trailId and sunrise, sunset and update-time fields default to -1.
 */
@Entity
data class TrailWeather(
        @Id(assignable = true) var id: Long = 0,
        val trailId: Long = -1,
        val location: String = "",
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        val forecastIcon: String? = null,
        val forecastTemp: Double = 0.0,
        val forecastSunset: Long = -1,
        val forecastTmrSunset: Long = -1,
        val forecastSunrise: Long = -1,
        val forecastTmrSunrise: Long = -1,
        val forecastUpdateTime: Long = -1,
        @Backlink(to = "trailWeather")
        var forecastHourly: MutableList<ForecastHourly>? = null,
        val created: String = "",
        val modified: String = ""
) {
    // Store reference used by ObjectBox to resolve relations
    @Transient
    @JvmField
    var __boxStore: BoxStore? = null
}
