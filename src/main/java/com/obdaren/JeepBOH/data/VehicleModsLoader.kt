/*
 * Chain stage run once mod categories arrive: it ignores them and requests vehicle mods,
 * continuing with CurrentUserVehicleLoader and the same onError.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.VehicleModCategory

class VehicleModsLoader(
    private val mgr: DataManager,
    private val onError: (DataManagerError) -> Unit,
    private val onSuccess: (Unit) -> Unit,
) : (List<VehicleModCategory>) -> Unit {
    override fun invoke(cats: List<VehicleModCategory>) {
        mgr.getVehicleMods(
            CurrentUserVehicleLoader(mgr, onSuccess, onError),
            onError
        )
    }

}
