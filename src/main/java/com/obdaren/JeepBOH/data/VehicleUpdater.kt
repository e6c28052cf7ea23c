package com.obdaren.JeepBOH.data

/**
 * A class with the single responsibility of updating the vehicle for a user
 */
class VehicleUpdater(private val manager: DataManager, private val userId: Int) {

    /**
     * userId is fixed at construction, so each updater serves one user.
     */
    suspend fun update() {
        manager.getVehicleFromNetwork(userId)
    }
}
