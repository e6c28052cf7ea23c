/*
 * Fetches weather for the trail passed in, keyed by that trail's own trailId rather than the
 * presenter's.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.models.TrailWeather

suspend fun DestinationDetailsPresenter.fetchTrailWeather(trail: Trail): Result<TrailWeather> {
    return dataManager.getTrailWeather(trail.trailId)
}
