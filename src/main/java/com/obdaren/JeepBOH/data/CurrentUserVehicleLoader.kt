/*
 * Loading stage run once vehicle mods arrive. With a current user, it requests that user's vehicle
 * and continues in VehicleEvFlagHandler; without one, it finishes by calling onSuccess.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.Modification

class CurrentUserVehicleLoader(
    private val mgr: DataManager,
    private val onSuccess: (Unit) -> Unit,
    private val onError: (DataManagerError) -> Unit,
) : (List<Modification>) -> Unit {
    override fun invoke(modifications: List<Modification>) {
        mgr.currentUser?.let {
            mgr.getVehicle(
                it.userId,
                VehicleEvFlagHandler(mgr, onSuccess),
                onError
            )
        } ?: onSuccess(Unit)
    }
}
