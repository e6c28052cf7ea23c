/*
 * Chain stage run once rank types arrive: it ignores that list and requests native lands,
 * continuing with VehicleYearsLoader and the same onError.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.persistentStore.entities.RankType

class NativeLandsLoader(
    private val mgr: DataManager,
    private val onError: (DataManagerError) -> Unit,
    private val onSuccess: (Unit) -> Unit,
) : (List<RankType>) -> Unit {
    override fun invoke(ranks: List<RankType>) {
        mgr.getNativeLands(
            VehicleYearsLoader(
                mgr,
                onError,
                onSuccess
            ), onError
        )
    }

}
