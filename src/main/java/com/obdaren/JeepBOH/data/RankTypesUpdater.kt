package com.obdaren.JeepBOH.data

/**
 * A class with the single purpose of updating the list of known rank types
 */
class RankTypesUpdater(private val manager: DataManager) {

    /**
     * Suspends until the network fetch in DataManager finishes; nothing is returned.
     */
    suspend fun update() {
        manager.getRankTypesFromNetwork()
    }
}
