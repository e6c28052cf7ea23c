/*
 * Routes a charging-station result to the view: a null list is ignored, an empty one sets the
 * EMPTY view state, and any other list goes to onChargingStationsAvailable along with its trail.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.network.models.ChargingStationResponse

fun TrailDetailsPresenter.HandleChargingStations(trail: Trail, it: List<ChargingStationResponse>?) {
    it?.let { chargingStations ->
        if (chargingStations.isNotEmpty())
            onChargingStationsAvailable(chargingStations, trail)
        else
            view?.setChargingStationsViewState(TrailDetailsFragment.ChargingStationsViewState.EMPTY)
    }
}
