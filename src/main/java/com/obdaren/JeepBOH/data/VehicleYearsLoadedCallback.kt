/*
 * Records loaded vehicle years on DataManager, then reports them. A list goes to onSuccess; null
 * goes to onError with the stored error.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.VehicleYear

class VehicleYearsLoadedCallback(
    private val dataManager: DataManager,
    private val onSuccess: (List<VehicleYear>) -> Unit,
    private val onError: (DataManagerError) -> Unit,
    private val error: DataManagerError
) : (List<VehicleYear>?) -> Unit {
    override fun invoke(years: List<VehicleYear>?) {
        dataManager.vehicleYears = years
        // For example, an empty list reaches onSuccess as an empty list; only null triggers
        // onError.
        dataManager.vehicleYears.apply {
            when (this) {
                null -> {
                    onError(error)
                }
                else -> {
                    onSuccess(this)
                }
            }
        }
    }
}
