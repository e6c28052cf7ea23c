package com.obdaren.JeepBOH.data

/**
 * An updater with the single responsibility of updating the list of charging stations
 */
class ChargingStationsUpdater(private val manager: DataManager) {

    /**
     * Suspends until the network fetch in DataManager finishes; nothing is returned.
     */
    suspend fun update() {
        manager.getChargingStationsFromNetwork()
    }
}
