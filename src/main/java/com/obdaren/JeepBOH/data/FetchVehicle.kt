/*
 * Extension that passes vehicleId straight to getVehicle and returns that Result unchanged.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.network.models.Vehicle

internal suspend fun DataManager.fetchVehicle(vehicleId: Int): Result<Vehicle> {
    return getVehicle(vehicleId)
}
