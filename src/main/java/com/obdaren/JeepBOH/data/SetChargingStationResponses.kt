/*
 * Callback that pushes a received charging-station list into DataManager through the set method of
 * its chargingStationResponses holder.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.network.models.ChargingStationResponse

internal class SetChargingStationResponses(
    private val dataManager: DataManager
) : (List<ChargingStationResponse>) -> Unit {

    override fun invoke(chargingStationResponses: List<ChargingStationResponse>) {
        this.dataManager.chargingStationResponses.set(chargingStationResponses)
    }
}
