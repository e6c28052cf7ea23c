/*
 * Vehicle year parsed by Moshi with a list of model ids; id defaults to 0, other fields required.
 */
package com.obdaren.JeepBOH.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleYear(
    var id: Long = 0,
    @Json(name = "vehicleYearId")
    val vehicleYearId: Int,
    @Json(name = "vehicleModelIds")
    val vehicleModelIds: List<Int>,
) {
}
