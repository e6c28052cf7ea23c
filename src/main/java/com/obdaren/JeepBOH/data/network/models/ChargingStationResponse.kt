/*
 * Holds one charging station as Moshi parses it from JSON, and turns lists of these into
 * ChargingStation models. The companion's extension first drops entries that lack a usable server
 * id or either coordinate. It then copies the remaining entries field by field, turning a missing
 * name into an empty string. Each result is tagged with the title of an optional trail, or an
 * empty string when no trail is given.
 */
package com.obdaren.JeepBOH.data.network.models

import com.obdaren.JeepBOH.data.models.ChargingStation
import com.obdaren.JeepBOH.data.models.Trail
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * id has no JSON name and is never copied by the conversion; chargingStationId defaults to -1,
 * which the filter treats as missing.
 */
@JsonClass(generateAdapter = true)
data class ChargingStationResponse(
        var id: Long = 0,
        /**
         * The unique Id of the Charging Station from the server
         */
        @Json(name = "chargingStationId")
        val chargingStationId: Int = -1,

        @Json(name = "name")
        val name: String? = null,

        @Json(name = "latitude")
        val latitude: Double? = null,

        @Json(name = "longitude")
        val longitude: Double? = null,

        @Json(name = "level")
        val level: Int? = null,

        @Json(name = "power")
        val power: Int? = null,

        @Json(name = "distance")
        val distance: Double? = null,

        @Json(name = "trailId")
        val trailId: Int? = null

): Serializable {
    companion object {

        fun List<ChargingStationResponse>.convertToChargingStationViewModelList(trail: Trail? = null): List<ChargingStation> {
            // Example: an entry with chargingStationId 7 but a null longitude is dropped, and so
            // is one with id -1 and full coordinates; after this filter the ?: 0.0 fallbacks below
            // only satisfy the non-null types.
            return this.filter { it.chargingStationId >= 0 && it.latitude != null && it.longitude != null }
                    .map { chargingStationResponse ->
                        ChargingStation(
                                chargingStationId = chargingStationResponse.chargingStationId,
                                name = chargingStationResponse.name ?: "",
                                latitude = chargingStationResponse.latitude ?: 0.0,
                                longitude = chargingStationResponse.longitude ?: 0.0,
                                level = chargingStationResponse.level,
                                power = chargingStationResponse.power,
                                distance = chargingStationResponse.distance,
                                trailId = chargingStationResponse.trailId,
                                trailTitle = trail?.title ?: ""
                        )
                    }
        }
    }
}
