/*
 * Caches loaded vehicle models in DataManager.vehicleModels, replacing any earlier list even with
 * null. It then sends the list to onSuccess, or the construction-time error to onError.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.VehicleModel

class VehicleModelsLoadedCallback(
    private val dataManager: DataManager,
    private val onSuccess: (List<VehicleModel>) -> Unit,
    private val onError: (DataManagerError) -> Unit,
    private val error: DataManagerError
) : (List<VehicleModel>?) -> Unit {
    override fun invoke(models: List<VehicleModel>?) {
        dataManager.vehicleModels = models
        // An empty list is not null, so it still counts as success.
        dataManager.vehicleModels.apply {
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
