/*
 * Extension that passes userId straight to getUserBadges and returns that Result unchanged.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.persistentStore.entities.Badge

internal suspend fun DataManager.fetchUserBadges(userId: Int): Result<List<Badge>> {
    return getUserBadges(userId)
}
