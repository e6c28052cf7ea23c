/*
 * Stores whether the loaded vehicle is electric, using false when the vehicle or its ev value is
 * null. It then requests badge fulfillment status types and finishes through
 * OnFulfillmentStatusTypesLoaded.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.network.models.Vehicle

class VehicleEvFlagHandler(
    private val mgr: DataManager,
    private val onSuccess: (Unit) -> Unit,
) : (Vehicle?) -> Unit {
    override fun invoke(v: Vehicle?) {
        val isVehicleEv = v?.ev

        if (v != null && isVehicleEv != null) {
            mgr.setEvFlag(isVehicleEv)
        } else {
            mgr.setEvFlag(false)
        }

        mgr.getBadgeFulfillmentStatusTypes(
            OnFulfillmentStatusTypesLoaded(
                onSuccess
            )
        )
    }
}
