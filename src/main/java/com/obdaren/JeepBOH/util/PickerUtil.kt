/*
 * Each map is looked up by the exact displayed string, case included. A name not spelled exactly
 * as a key finds no code.
 */
package com.obdaren.JeepBOH.util

/**
 * Maps the names shown in the pickers (R.array.country_array, us_states_array, ca_provinces_array)
 * to the codes the backend stores, e.g. "Texas" to "TX".
 */
object PickerUtil {
    /**
     * The map is built from the Country entries' fullName and abbreviation. If two entries share a
     * fullName, associate keeps the later one.
     */
    val countryDictionary: Map<String, String> = Country.values().associate { it.fullName to it.abbreviation }

    /**
     * The map has 51 entries, the 50 states plus the District of Columbia. mapOf keeps them in the
     * order written here, alphabetical by name.
     */
    val statesDictionary: Map<String, String> = mapOf(
        "Alabama" to "AL",
        "Alaska" to "AK",
        "Arizona" to "AZ",
        "Arkansas" to "AR",
        "California" to "CA",
        "Colorado" to "CO",
        "Connecticut" to "CT",
        "Delaware" to "DE",
        "District of Columbia" to "DC",
        "Florida" to "FL",
        "Georgia" to "GA",
        "Hawaii" to "HI",
        "Idaho" to "ID",
        "Illinois" to "IL",
        "Indiana" to "IN",
        "Iowa" to "IA",
        "Kansas" to "KS",
        "Kentucky" to "KY",
        "Louisiana" to "LA",
        "Maine" to "ME",
        "Maryland" to "MD",
        "Massachusetts" to "MA",
        "Michigan" to "MI",
        "Minnesota" to "MN",
        "Mississippi" to "MS",
        "Missouri" to "MO",
        "Montana" to "MT",
        "Nebraska" to "NE",
        "Nevada" to "NV",
        "New Hampshire" to "NH",
        "New Jersey" to "NJ",
        "New Mexico" to "NM",
        "New York" to "NY",
        "North Carolina" to "NC",
        "North Dakota" to "ND",
        "Ohio" to "OH",
        "Oklahoma" to "OK",
        "Oregon" to "OR",
        "Pennsylvania" to "PA",
        "Rhode Island" to "RI",
        "South Carolina" to "SC",
        "South Dakota" to "SD",
        "Tennessee" to "TN",
        "Texas" to "TX",
        "Utah" to "UT",
        "Vermont" to "VT",
        "Virginia" to "VA",
        "Washington" to "WA",
        "West Virginia" to "WV",
        "Wisconsin" to "WI",
        "Wyoming" to "WY"
    )

    /**
     * The map has 13 entries, the ten provinces and three territories, and they are also kept in
     * the order written.
     */
    val provinceDictionary: Map<String, String> = mapOf(
        "Alberta" to "AB",
        "British Columbia" to "BC",
        "Manitoba" to "MB",
        "New Brunswick" to "NB",
        "Newfoundland and Labrador" to "NL",
        "Northwest Territories" to "NT",
        "Nova Scotia" to "NS",
        "Nunavut" to "NU",
        "Ontario" to "ON",
        "Prince Edward Island" to "PE",
        "Quebec" to "QC",
        "Saskatchewan" to "SK",
        "Yukon" to "YT"
    )
}
