/*
 * Saves loaded modifications into DataManager.vehicleMods. It then reports them to onSuccess, or
 * hands the construction-time error to onError when the load produced null.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.Modification

class VehicleModsLoadedCallback(
    private val dataManager: DataManager,
    private val onSuccess: (List<Modification>) -> Unit,
    private val onError: (DataManagerError) -> Unit,
    private val error: DataManagerError
) : (List<Modification>?) -> Unit {
    override fun invoke(models: List<Modification>?) {
        dataManager.vehicleMods = models
        // A null result also clears any mods DataManager held before, since the assignment runs
        // first.
        dataManager.vehicleMods.apply {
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
