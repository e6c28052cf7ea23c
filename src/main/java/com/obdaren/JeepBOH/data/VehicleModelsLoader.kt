/*
 * Chain stage run once vehicle years arrive: it ignores them and requests vehicle models,
 * continuing with VehicleModCategoriesLoader and the same onError.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.VehicleYear

class VehicleModelsLoader(
    private val mgr: DataManager,
    private val onError: (DataManagerError) -> Unit,
    private val onSuccess: (Unit) -> Unit,
) : (List<VehicleYear>) -> Unit {
    override fun invoke(years: List<VehicleYear>) {
        mgr.getVehicleModels(
            VehicleModCategoriesLoader(
                mgr,
                onError,
                onSuccess
            ), onError
        )
    }

}
