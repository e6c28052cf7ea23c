/*
 * Stores loaded modification categories on DataManager and then reports them. A list goes to
 * onSuccess; null goes to onError with the error fixed at construction.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.VehicleModCategory

class VehicleModCategoriesLoadedCallback(
    private val dataManager: DataManager,
    private val onSuccess: (List<VehicleModCategory>) -> Unit,
    private val onError: (DataManagerError) -> Unit,
    private val error: DataManagerError
) : (List<VehicleModCategory>?) -> Unit {
    override fun invoke(categories: List<VehicleModCategory>?) {
        dataManager.vehicleModCategories = categories
        // The stored property is read back rather than the argument, so the outcome follows what
        // DataManager holds after the assignment.
        dataManager.vehicleModCategories.apply {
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
