package com.obdaren.JeepBOH.data.network.models

import com.squareup.moshi.Json

/**
 *  Body fields for adding a vehicle
 */

data class AddVehicleBody(
    @Json(name = "UserId")
    val userId: Int,
    @Json(name = "VIN")
    val vin: String?,
    @Json(name = "Year")
    val year: Int?,
    @Json(name = "VehicleModelId")
    val vehicleModelId: Int?
)
