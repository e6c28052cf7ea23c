/*
 * Extension that forwards to DataManager's getRankTypes and returns its Result without change.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.persistentStore.entities.RankType

internal suspend fun DataManager.fetchRankTypes(): Result<List<RankType>> {
    return getRankTypes()
}
