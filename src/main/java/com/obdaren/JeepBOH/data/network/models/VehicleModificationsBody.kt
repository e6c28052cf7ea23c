/*
 * Pairs one vehicle id with a list of modification ids.
 */
package com.obdaren.JeepBOH.data.network.models

data class VehicleModificationsBody(
    val vehicleId: Int,
    val modificationIds: List<Int>,
)
