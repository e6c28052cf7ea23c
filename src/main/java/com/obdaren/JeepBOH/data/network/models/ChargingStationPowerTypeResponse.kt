/*
 * Moshi-parsed pair of a name and an integer value, both null when absent from the JSON.
 */
package com.obdaren.JeepBOH.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargingStationPowerTypeResponse(

        @Json(name = "name")
        val name: String? = null,

        @Json(name = "value")
        val value: Int? = null
)
