/*
 * Forwards the user and trail ids to checkInsAtTrail and returns its Result unchanged.
 */
package com.obdaren.JeepBOH.data

suspend fun DataManager.getUserCheckIns(userId: Int, trailId: Int): Result<Int> =
        checkInsAtTrail(userId, trailId)
