/*
 * Holds one trail suggestion that is read from or written to JSON by a Moshi adapter generated at
 * compile time. Each Json name fixes the JSON key, so renaming a Kotlin property leaves the wire
 * format unchanged.
 */
package com.obdaren.JeepBOH.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only trail name, location city and state, suggestion id and user id are non-null, so parsing
 * fails when any of them is missing or null.
 */
@JsonClass(generateAdapter = true)
data class TrailSuggestion(
    @Json(name = "description") val description: String?,
    @Json(name = "highDifficulty") val highDifficulty: Int?,
    @Json(name = "latitude") val latitude: Double?,
    @Json(name = "longitude") val longitude: Double?,
    @Json(name = "lowDifficulty") val lowDifficulty: Int?,
    @Json(name = "officeAddress1") val officeAddress1: String?,
    @Json(name = "officeAddress2") val officeAddress2: String?,
    @Json(name = "officeCity") val officeCity: String?,
    @Json(name = "officeOpen") val officeOpen: String?,
    @Json(name = "officePhone") val officePhone: String?,
    @Json(name = "officeState") val officeState: String?,
    @Json(name = "officeZip") val officeZip: String?,
    @Json(name = "trailLocationCity") val trailLocationCity: String,
    @Json(name = "trailLocationState") val trailLocationState: String,
    @Json(name = "trailName") val trailName: String,
    @Json(name = "trailSuggestionId") val trailSuggestionId: Int,
    @Json(name = "userId") val userId: Int,
    @Json(name = "webSiteUrl") val webSiteUrl: String?,
    @Json(name = "trailLocationCountry") val trailLocationCountry: String?
)
