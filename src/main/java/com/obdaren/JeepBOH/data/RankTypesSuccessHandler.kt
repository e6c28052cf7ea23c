/*
 * Caches rank types on DataManager. It calls onSuccess only when the cached value is non-null, and
 * a null result still overwrites the cache.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.persistentStore.entities.RankType

internal class RankTypesSuccessHandler(
    private val dataManager: DataManager,
    private val onSuccess: (rankTypes: List<RankType>) -> Unit
) : (List<RankType>?) -> Unit {
    override fun invoke(rankTypes: List<RankType>?) {
        dataManager.rankTypes = rankTypes
        dataManager.rankTypes?.let { types -> onSuccess(types) }
    }

}
