/*
 * Holds the app version and maintenance settings parsed from JSON by Moshi, mapping each
 * capitalized JSON key onto a property.
 */
package com.obdaren.JeepBOH.data.network.models

import com.squareup.moshi.Json

class AppUpdateResponse(
    @Json(name = "MinimumAndroidVersion") val minimumAndroidVersion: String,
    @Json(name = "MinimumiOSVersion") val minimumiOSVersion: String,
    @Json(name = "CurrentAndroidVersion") val currentAndroidVersion: String,
    @Json(name = "CurrentiOSVersion") val currentiOSVersion: String,
    @Json(name = "MaintenanceMode") val maintenanceMode: Boolean,
    @Json(name = "CheckinCooldownMinutes") val checkinCooldownMinutes: Int?
)
