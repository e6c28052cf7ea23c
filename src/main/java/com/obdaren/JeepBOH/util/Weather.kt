/*
 * Maps each weather condition to a display string resource, a text name and a 24-size drawable,
 * and turns a name back into a condition. The text name is both the key for the reverse lookup in
 * fromName and the base of the file name that jsonFile builds. Renaming one entry's name therefore
 * changes both which input matches it and which file is asked for.
 */
package com.obdaren.JeepBOH.util

import androidx.annotation.DrawableRes
import com.obdaren.JeepBOH.R

/**
 * Every weatherName must be unique. associateBy keeps the last entry for a repeated key, so a
 * duplicate would make the earlier entry unreachable through fromName.
 */
enum class Weather(val stringId: Int, val weatherName: String, @DrawableRes val drawable: Int) {
    CLEARDAY(R.string.weather_clear__day, "clear--day", R.drawable.weather_clear__day_24),
    CLEARPARTLYDAY(R.string.weather_clear_partly__day, "clear-partly--day", R.drawable.weather_clear_partly__day_24),
    CLOUDYPARTLYDAY(R.string.weather_cloudy_partly__day, "cloudy-partly--day", R.drawable.weather_cloudy_partly__day_24),
    CLOUDYPARTLYSHOWERSDAY(R.string.weather_cloudy_partly_w_showers__day, "cloudy-partly-w-showers--day", R.drawable.weather_cloudy_partly_w_showers__day_24),
    CLOUDYPARTLYTSTORMSDAY(R.string.weather_cloudy_partly_w_tstorms__day, "cloudy-partly-w-tstorms--day", R.drawable.weather_cloudy_partly_w_tstorms__day_24),
    CLOUDYPARTLYSNOWDAY(R.string.weather_cloudy_partly_w_snow__day, "cloudy-partly-w-snow--day", R.drawable.weather_cloudy_partly_w_snow__day_24),
    CLEARNIGHT(R.string.weather_clear__night, "clear--night", R.drawable.weather_clear__night_24),
    CLEARPARTLYNIGHT(R.string.weather_clear_partly__night, "clear-partly--night", R.drawable.weather_clear_partly__night_24),
    CLOUDYPARTLYNIGHT(R.string.weather_cloudy_partly__night, "cloudy-partly--night", R.drawable.weather_cloudy_partly__night_24),
    CLOUDYPARTLYSHOWERSNIGHT(R.string.weather_cloudy_partly_w_showers__night, "cloudy-partly-w-showers--night", R.drawable.weather_cloudy_partly_w_showers__night_24),
    CLOUDYPARTLYTSTORMSNIGHT(R.string.weather_cloudy_partly_w_tstorms__night, "cloudy-partly-w-tstorms--night", R.drawable.weather_cloudy_partly_w_tstorms__night_24),
    CLOUDYPARTLYSNOWNIGHT(R.string.weather_cloudy_partly_w_snow__night, "cloudy-partly-w-snow--night", R.drawable.weather_cloudy_partly_w_snow__night_24),
    CLOUDY(R.string.weather_cloudy, "cloudy", R.drawable.weather_cloudy_24),
    FOG(R.string.weather_fog, "fog", R.drawable.weather_fog_24),
    WIND(R.string.weather_wind, "wind", R.drawable.weather_wind_24),
    RAIN(R.string.weather_rain, "rain", R.drawable.weather_rain_24),
    TSTORMS(R.string.weather_tstorms, "tstorms", R.drawable.weather_tstorms_24),
    SLEET(R.string.weather_sleet, "sleet", R.drawable.weather_sleet_24),
    SNOW(R.string.weather_snow, "snow", R.drawable.weather_snow_24),
    ICE(R.string.weather_ice, "ice", R.drawable.weather_ice_24),
    HOT(R.string.weather_hot, "hot", R.drawable.weather_hot_24),
    COLD(R.string.weather_cold, "cold", R.drawable.weather_cold_24),
    UNKNOWN(R.string.weather_unknown, "unknown", R.drawable.weather_unknown_24);

    /**
     * For example, CLEARDAY gives "clear--day.json".
     */
    fun jsonFile(): String = "$weatherName.json"

    companion object {
        /**
         * Built once, when the companion is first used, from entries in declaration order.
         */
        private val map = entries.associateBy { it.weatherName }

        /**
         * A null, unmatched or differently cased name falls back to UNKNOWN instead of throwing.
         * The match is exact, so "Rain" gives UNKNOWN, not RAIN.
         */
        fun fromName(name: String?): Weather = map[name] ?: UNKNOWN
    }
}
