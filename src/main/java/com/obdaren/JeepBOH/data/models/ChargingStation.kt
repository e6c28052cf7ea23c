/*
 * A serializable charging station record with position, optional level, power, distance and trail
 * link.
 */
package com.obdaren.JeepBOH.data.models

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

data class ChargingStation(
    val chargingStationId: Int,
    val name: String = "",
    val latitude: Double,
    val longitude: Double,
    val level: Int?,
    val power: Int?,
    val distance: Double?,
    val trailId: Int?,
    var trailTitle: String = ""
) : Serializable {

    /**
     * Null only when both coordinates are exactly 0.0; (0.0, 5.0) still yields a LatLng.
     */
    val latLng: LatLng? get() {
        return if (latitude == 0.0 && longitude == 0.0)
            null else LatLng(latitude, longitude)
    }

}
