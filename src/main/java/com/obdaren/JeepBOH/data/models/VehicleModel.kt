/*
 * Vehicle model parsed by Moshi; id falls back to 0, but vehicleModelId and name are required.
 */
package com.obdaren.JeepBOH.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleModel(
    var id: Long = 0,
    @Json(name = "vehicleModelId")
    val vehicleModelId: Int,
    @Json(name = "name")
    val name: String
)
