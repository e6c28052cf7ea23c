/*
 * Chain stage run once achievement types arrive: it ignores them and requests rank types,
 * continuing with NativeLandsLoader and passing the same onError down the chain.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.AchievementType

class RankTypesLoader(
    private val mgr: DataManager,
    private val onError: (DataManagerError) -> Unit,
    private val onSuccess: (Unit) -> Unit,
) : (List<AchievementType>) -> Unit {
    override fun invoke(types: List<AchievementType>) {
        mgr.getRankTypes(
            NativeLandsLoader(
                mgr,
                onError,
                onSuccess
            ), onError
        )
    }
}
