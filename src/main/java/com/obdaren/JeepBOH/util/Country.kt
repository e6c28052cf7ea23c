/*
 * Countries with postal-code patterns; the companion looks entries up by abbreviation through a
 * map built once from all values.
 */
package com.obdaren.JeepBOH.util

enum class Country(
    val fullName: String,
    val abbreviation: String,
    val regex: Regex
) {
    US(
        fullName = "United States",
        abbreviation = "US",
        regex = Regex("^[0-9]{5}(?:[-\\s][0-9]{4})?$")
    ),
    CA(
        fullName = "Canada",
        abbreviation = "CA",
        regex = Regex("[ABCEGHJKLMNPRSTVXY][0-9][ABCEGHJKLMNPRSTVWXYZ] ?[0-9][ABCEGHJKLMNPRSTVWXYZ][0-9]")
    );

    companion object {
        private val map = values().associateBy(Country::abbreviation)
        /**
         * Returns null for an abbreviation not in the enum, such as "MX".
         */
        fun fromAbbreviation(abbr: String) = map[abbr]
        fun asAbbreviationList() = values().map { it.abbreviation }
    }
}
