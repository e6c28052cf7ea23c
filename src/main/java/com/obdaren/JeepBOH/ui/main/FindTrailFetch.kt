package com.obdaren.JeepBOH.ui.main

import com.obdaren.JeepBOH.data.models.Trail

/**
 * Fetches the trail by trail id.
 */
suspend fun MainPresenter.findTrailFetch(trailId: Int): Result<Trail> {
    // The data manager's Result is passed to the caller unchanged.
    return dataManager.getTrail(trailId)
}
