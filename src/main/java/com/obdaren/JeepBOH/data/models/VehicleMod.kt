/*
 * Joins a vehicle id to a modification id plus the nested Modification; all three must appear in
 * the JSON or parsing fails.
 */
package com.obdaren.JeepBOH.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleMod(
    @Json(name = "vehicleId")
    val vehicleId: Int,
    @Json(name = "modificationId")
    val modificationId: Int,
    @Json(name = "modification")
    val modification: Modification,
)
