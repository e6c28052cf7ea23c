/*
 * Maps weather condition keys to drawable, string and animation resources, and supplies small
 * String checks and parsers for titles, coordinates, free text, email addresses and map item ids.
 * The three mapping functions share one key list, match it ignoring case and fall back to an
 * unknown resource. The id helpers split a prefix such as "ts", "t" or "e" from a number.
 */
package com.obdaren.JeepBOH.util

import com.obdaren.JeepBOH.R
import java.util.Locale

/**
 * Matching uses the default-locale lowercase, so "Cloudy" and "CLOUDY" both give the cloudy icon,
 * and any unlisted key gets the unknown icon.
 */
fun String.toWeatherDrawable(): Int  = when (this.lowercase(Locale.getDefault())) {
    "cloudy" -> R.drawable.weather_cloudy_24
    "tstorms" -> R.drawable.weather_tstorms_24
    "clear--day" -> R.drawable.weather_clear__day_24
    "cloudy-partly-w-snow--day" -> R.drawable.weather_cloudy_partly_w_snow__day_24
    "cloudy-partly-w-tstorms--day" -> R.drawable.weather_cloudy_partly_w_tstorms__day_24
    "clear-partly--day" -> R.drawable.weather_clear_partly__day_24
    "cloudy-partly-w-showers--night" -> R.drawable.weather_cloudy_partly_w_showers__night_24
    "fog" -> R.drawable.weather_fog_24
    "hot" -> R.drawable.weather_hot_24
    "ice" -> R.drawable.weather_ice_24
    "cold" -> R.drawable.weather_cold_24
    "rain" -> R.drawable.weather_rain_24
    "snow" -> R.drawable.weather_snow_24
    "wind" -> R.drawable.weather_wind_24
    "clear-partly--night" -> R.drawable.weather_clear_partly__night_24
    "sleet" -> R.drawable.weather_sleet_24
    "cloudy-partly-w-tstorms--night" -> R.drawable.weather_cloudy_partly_w_tstorms__night_24
    "cloudy-partly-w-showers--day" -> R.drawable.weather_cloudy_partly_w_showers__day_24
    "cloudy-partly--day" -> R.drawable.weather_cloudy_partly__day_24
    "cloudy-partly-w-snow--night" -> R.drawable.weather_cloudy_partly_w_snow__night_24
    "clear--night" -> R.drawable.weather_clear__night_24
    "cloudy-partly--night" -> R.drawable.weather_cloudy_partly__night_24
    else -> R.drawable.weather_unknown_24
}

/**
 * Keeps the same keys as toWeatherDrawable so icon and label stay paired; a key added to one
 * mapping needs the matching entry in the other two.
 */
fun String.toStringResourceId(): Int = when (this.lowercase(Locale.getDefault())) {
    "cloudy" -> R.string.weather_cloudy
    "tstorms" -> R.string.weather_tstorms
    "clear--day" -> R.string.weather_clear__day
    "cloudy-partly-w-snow--day" -> R.string.weather_cloudy_partly_w_snow__day
    "cloudy-partly-w-tstorms--day" -> R.string.weather_cloudy_partly_w_tstorms__day
    "clear-partly--day" -> R.string.weather_clear_partly__day
    "cloudy-partly-w-showers--night" -> R.string.weather_cloudy_partly_w_showers__night
    "fog" -> R.string.weather_fog
    "hot" -> R.string.weather_hot
    "ice" -> R.string.weather_ice
    "cold" -> R.string.weather_cold
    "rain" -> R.string.weather_rain
    "snow" -> R.string.weather_snow
    "wind" -> R.string.weather_wind
    "clear-partly--night" -> R.string.weather_clear_partly__night
    "sleet" -> R.string.weather_sleet
    "cloudy-partly-w-tstorms--night" -> R.string.weather_cloudy_partly_w_tstorms__night
    "cloudy-partly-w-showers--day" -> R.string.weather_cloudy_partly_w_showers__day
    "cloudy-partly--day" -> R.string.weather_cloudy_partly__day
    "cloudy-partly-w-snow--night" -> R.string.weather_cloudy_partly_w_snow__night
    "clear--night" -> R.string.weather_clear__night
    "cloudy-partly--night" -> R.string.weather_cloudy_partly__night
    else -> R.string.weather_unknown
}


/**
 * Only the case check is lowercased: a listed key returns the receiver unchanged plus ".json", so
 * "Fog" yields "Fog.json", while "mist" yields "unknown.json".
 */
fun String.toAnimationFile(): String = when (this.lowercase(Locale.getDefault())) {
    "cloudy" -> "$this.json"
    "tstorms" -> "$this.json"
    "clear--day" -> "$this.json"
    "cloudy-partly-w-snow--day" -> "$this.json"
    "cloudy-partly-w-tstorms--day" -> "$this.json"
    "clear-partly--day" -> "$this.json"
    "cloudy-partly-w-showers--night" -> "$this.json"
    "fog" -> "$this.json"
    "hot" -> "$this.json"
    "ice" -> "$this.json"
    "cold" -> "$this.json"
    "rain" -> "$this.json"
    "snow" -> "$this.json"
    "wind" -> "$this.json"
    "clear-partly--night" -> "$this.json"
    "sleet" -> "$this.json"
    "cloudy-partly-w-tstorms--night" -> "$this.json"
    "cloudy-partly-w-showers--day" -> "$this.json"
    "cloudy-partly--day" -> "$this.json"
    "cloudy-partly-w-snow--night" -> "$this.json"
    "clear--night" -> "$this.json"
    "cloudy-partly--night" -> "$this.json"
    else -> "unknown.json"
}

/**
 * returns a string with the first character titlecased if it is lowercase
 */
fun String.titlecaseFirstCharIfItIsLowercase(): String {
    return if (this.isNotEmpty()) {
        // Titlecase rather than uppercase matters for Unicode digraph letters, whose titlecase
        // form differs from the uppercase one; a first char that is already capitalised or is not
        // a letter is kept, so "abc" gives "Abc" and "1abc" stays as is.
        val firstChar = if (this[0].isLowerCase()) {
            this[0].titlecase(Locale.getDefault())
        } else {
            this[0].toString()
        }
        firstChar + this.substring(1)
    } else {
        // Empty input is returned as is, since indexing [0] would throw.
        this
    }
}

/**
 * returns true if the string has a valid latitude and longitude
 */
fun String.isValidLatLng(): Boolean {
    // Expects exactly "lat,lng": "45.5, -122.6" splits into two parts, which trim and parse to
    // 45.5 and -122.6 and pass, while "1,2,3" or text without a comma fails here.
    val parts = this.split(",")
    if (parts.size != 2) {
        return false
    }
    val lat = parts[0].trim().toDoubleOrNull()
    val lng = parts[1].trim().toDoubleOrNull()
    // Ranges are inclusive, so 90 and -180 are accepted; "45,200" parses but fails the longitude
    // range, and "NaN" parses yet falls outside both ranges.
    return lat != null && lng != null && lat in -90.0..90.0 && lng in -180.0..180.0
}

/**
 * returns true if the string does not contain any prohibited characters
 */
fun String.doesNotContainProhibitedCharacters(prohibitedCharacters: List<String>): Boolean {
    // Each entry is matched as a substring, so a multi-character entry such as "--" only rejects
    // that exact sequence; the first hit returns false early.
    for (prohibitedCharacter in prohibitedCharacters) {
        if (this.contains(prohibitedCharacter)) {
            return false
        }
    }
    return true
}

/**
 * returns true if the string is not empty, is at least lengthMin long and does not contain any prohibited characters
 */
fun String.isValidString(prohibitedCharacters: List<String>, lengthMin: Int = 0): Boolean {
    // Empty text fails even when lengthMin is 0, so the default only relaxes the length check for
    // non-empty strings.
    if (this.isEmpty()) {
        return false
    }
    if (this.length < lengthMin) {
        return false
    }
    return this.doesNotContainProhibitedCharacters(prohibitedCharacters)
}

/**
 * returns true if the string is a valid email
 */
fun String.isValidEmail(): Boolean {
    val emailRegex = """
    ^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\.[A-Za-z]{2,}$
    """.trimIndent().toRegex()
    return emailRegex.matches(this)
}

/**
 * Converts a string to an InfoWindowType
 * @return the type as a string
 */
fun String.toInfoWindowType(): String {
    return when {
        // Order matters: "ts" must be tested before "t", or challenge ids such as "ts4" would be
        // classed as trails. Prefixes are checked case-insensitively, so "E2" gives "EVENT".
        this.lowercase(Locale.ROOT).startsWith("ts") -> ("CHALLENGE")
        this.lowercase(Locale.ROOT).startsWith("t") && !this.lowercase(Locale.ROOT).startsWith("ts") -> "TRAIL"
        this.lowercase(Locale.ROOT).startsWith("e") -> "EVENT"
        else -> "UNKNOWN"
    }
}

/**
 * Extracts the numerical part of a string. For example, "ts1" returns 1.
 * Returns -1 if the string does not contain a valid number.
 */
fun String.extractIdNumber(): Int {
    val numberPartOnly = when {
        // Strips the same prefixes as toInfoWindowType, longest first; text with no known prefix
        // is parsed whole, so "42" gives 42.
        this.lowercase(Locale.ROOT).startsWith("ts") -> this.substring(2)
        this.lowercase(Locale.ROOT).startsWith("t") -> this.substring(1)
        this.lowercase(Locale.ROOT).startsWith("e") -> this.substring(1)
        else -> this
    }

    // Any leftover that is not a plain Int, as from "x9" or "t1a", or a value beyond Int range
    // gives -1; a sign is allowed, so "t-3" gives -3.
    return try {
        numberPartOnly.toInt()
    } catch (e: NumberFormatException) {
        -1
    }
}
