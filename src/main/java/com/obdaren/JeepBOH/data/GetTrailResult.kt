/*
 * Checks network reachability and passes that flag to getTrail alongside the trail id.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.Trail

suspend fun DataManager.getTrailResult(trailId: Int): Result<Trail> {
    val isNetworkReachable = isNetworkReachable()
    return getTrail(trailId, isNetworkReachable)
}
