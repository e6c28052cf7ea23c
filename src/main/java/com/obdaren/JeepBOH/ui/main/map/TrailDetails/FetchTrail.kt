/*
 * Loads the presenter's current trail by asking the data manager for trailId.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.data.models.Trail

suspend fun DestinationDetailsPresenter.fetchTrail(): Result<Trail> {
    return dataManager.getTrail(trailId)
}
