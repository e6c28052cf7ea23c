package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.AchievementType

class AchievementTypesSaver(
    private val mgr: DataManager,
    private val onSuccess: (List<AchievementType>) -> Unit,
    private val onError: () -> Unit,
) : (List<AchievementType>?) -> Unit {
    override fun invoke(types: List<AchievementType>?) {
        // A null list still overwrites the stored types; onSuccess runs for a non-null list and
        // onError when nothing was stored.
        mgr.achievementTypes = types
        mgr.achievementTypes?.let {
            onSuccess(it)
        } ?: onError()
    }
}
