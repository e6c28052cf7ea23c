/*
 * Builds view data from a trail forecast: an animation and a text resource taken from the icon,
 * plus the hourly entries still in the future, shown only if any remain.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.TrailWeather
import com.obdaren.JeepBOH.util.Weather
import com.obdaren.JeepBOH.util.toAnimationFile
import com.obdaren.JeepBOH.util.toStringResourceId

import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

fun DestinationDetailsPresenter.showTrailWeather(weather: TrailWeather) {
    val currentTime = Date().time
    val weatherIcon = weather.forecastIcon?.toAnimationFile() ?: Weather.UNKNOWN.jsonFile()
    val trailWeatherId =
        weather.forecastIcon?.lowercase(Locale.getDefault())?.toStringResourceId()
            ?: R.string.weather_unknown
    // Hourly times are in seconds, so they are scaled by 1000 to compare with milliseconds; a null
    // time becomes 0 and is always dropped.
    val futureWeatherList = weather.forecastHourly?.filter {
        (it.time ?: 0L) * 1000 >= currentTime //only pick future hourly data
    } ?: listOf()

    // With no future entries, the no-data state is shown even when the current temperature and
    // icon exist.
    if (futureWeatherList.isNotEmpty()) {
        view?.setTrailWeatherData(
            weather.forecastTemp.roundToInt(),
            weatherIcon,
            trailWeatherId,
            futureWeatherList
        )
    } else {
        view?.showNoWeatherDataAvailable()
    }
}
