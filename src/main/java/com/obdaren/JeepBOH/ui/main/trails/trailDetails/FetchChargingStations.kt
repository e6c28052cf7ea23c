/*
 * Suspends while the data manager loads the charging stations for the given trail's id.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.data.models.Trail

suspend fun TrailDetailsPresenter.fetchChargingStations(trail: Trail) =
    dataManager.getChargingStationsByTrail(trail.trailId)
