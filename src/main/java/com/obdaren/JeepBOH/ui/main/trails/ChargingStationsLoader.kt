/*
 * Suspends while the presenter's data manager fetches the charging stations.
 */
package com.obdaren.JeepBOH.ui.main.trails

class ChargingStationsLoader constructor(
    private val presenter: TrailsPresenter
) {
    suspend fun load() = presenter.dataManager.getAllChargingStations()
}
