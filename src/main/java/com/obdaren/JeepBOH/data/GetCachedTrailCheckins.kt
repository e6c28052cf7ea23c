/*
 * Forwards the trail id to getAllCachedCheckins and returns whatever that call returns.
 */
package com.obdaren.JeepBOH.data

suspend fun DataManager.getCachedTrailCheckins(trailId: Int) =
        getAllCachedCheckins(trailId)
