/*
 * Chain stage run once native lands arrive, null included: it ignores them and requests vehicle
 * years, continuing with VehicleModelsLoader and the same onError.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.NativeLand

class VehicleYearsLoader(
    private val mgr: DataManager,
    private val onError: (DataManagerError) -> Unit,
    private val onSuccess: (Unit) -> Unit,
) : (List<NativeLand>?) -> Unit {
    override fun invoke(nativeLands: List<NativeLand>?) {
        mgr.getVehicleYears(
            VehicleModelsLoader(
                mgr,
                onError,
                onSuccess
            ), onError
        )
    }

}
