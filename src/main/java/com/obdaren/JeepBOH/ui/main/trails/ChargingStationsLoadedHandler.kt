/*
 * Turns loaded charging stations into name-sorted view models and stores them on the presenter as
 * both its filtered and sorted lists. After that it fetches the last location on the IO dispatcher
 * and re-sorts the stations by distance.
 */
package com.obdaren.JeepBOH.ui.main.trails

import com.obdaren.JeepBOH.data.network.models.ChargingStationResponse
import com.obdaren.JeepBOH.util.ThreadedApiCallHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChargingStationsLoadedHandler constructor(
    private val presenter: TrailsPresenter
) {
    fun handle(response: List<ChargingStationResponse>) {
        val chargingStations = with(ChargingStationResponse) { response.convertToChargingStationViewModelList() }
            .sortedBy { it.name }

        presenter.filteredChargingStations = chargingStations
        presenter.sortedChargingStations = chargingStations

        presenter.mapDispatchGroup?.leave()

        // This is skipped when the presenter's scope is null, and then the stations stay sorted by
        // name only.
        presenter.coroutineScope?.launch(Dispatchers.IO) presenter@{
            ThreadedApiCallHandler.threadedApiCall(
                { presenter.dataManager.getLastLocation() },
                { presenter.sortChargingStationsByDistance() },
                { }
            )
        }
    }
}
