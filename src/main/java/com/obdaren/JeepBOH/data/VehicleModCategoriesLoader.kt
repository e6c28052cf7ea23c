/*
 * Chain stage run once vehicle models arrive: it ignores that list and requests vehicle mod
 * categories, continuing with VehicleModsLoader and the same onError.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.VehicleModel

class VehicleModCategoriesLoader(
    private val mgr: DataManager,
    private val onError: (DataManagerError) -> Unit,
    private val onSuccess: (Unit) -> Unit,
) : (List<VehicleModel>) -> Unit {
    override fun invoke(models: List<VehicleModel>) {
        mgr.getVehicleModCategories(
            VehicleModsLoader(
                mgr,
                onError,
                onSuccess
            ), onError
        )
    }

}
