/*
 * Extension on DataManager that returns getAllChargingStations' Result unchanged, success or
 * failure.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.network.models.ChargingStationResponse

internal suspend fun DataManager.fetchChargingStations(): Result<List<ChargingStationResponse>> {
    return getAllChargingStations()
}
