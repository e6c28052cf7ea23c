/*
 * Delegates to getLastCheckin; a null result passes straight through to the caller.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn

suspend fun DataManager.getLastUserCheckIn(userId : Int, trailId: Int) :CheckIn? =
    getLastCheckin(userId, trailId)
