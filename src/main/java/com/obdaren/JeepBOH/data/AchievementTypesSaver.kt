package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.AchievementType

class AchievementTypesSaver(
    private val mgr: DataManager,
    private val onSuccess: (List<AchievementType>) -> Unit,
) : (List<AchievementType>?) -> Unit {
    override fun invoke(types: List<AchievementType>?) {
        // A null list still overwrites the stored types, but onSuccess runs only for a non-null
        // list.
        mgr.achievementTypes = types
        mgr.achievementTypes?.let {
            onSuccess(it)
        }
    }
}
