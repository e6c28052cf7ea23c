/*
 * Pairs a vehicle model id with its name, both read from JSON keys of the same names.
 */
package com.obdaren.JeepBOH.data.network.models

import com.squareup.moshi.Json

data class ResponseVehicleModel(
    @Json(name = "vehicleModelId")
    val vehicleModelId: Int,
    @Json(name = "vehicleModelName")
    val vehicleModelName: String
)
