/*
 * Callback that takes the achievement types and then loads the rest of the reference data into
 * DataManager, one list at a time. Each persistentStoreManager getter is called only inside the
 * previous getter's callback, so the loads run strictly in order: rank types, fulfillment status
 * types, vehicle years, models, mod categories, then mods. Each list is stored as it arrives,
 * nulls included, and onSuccess fires after the last one.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.AchievementType
import com.obdaren.JeepBOH.data.models.FulfillmentStatusType
import com.obdaren.JeepBOH.data.models.Modification
import com.obdaren.JeepBOH.data.models.VehicleModCategory
import com.obdaren.JeepBOH.data.models.VehicleModel
import com.obdaren.JeepBOH.data.models.VehicleYear
import com.obdaren.JeepBOH.data.persistentStore.entities.RankType

internal class LoadVehicleReferenceData(
    private val dataManager: DataManager,
    private val onSuccess: (Unit) -> Unit,
) : (List<AchievementType>?) -> Unit {

    /**
     * Null achievement types are stored as null, and the chain still continues.
     */
    override fun invoke(achievementTypes: List<AchievementType>?) {
        this.dataManager.achievementTypes = achievementTypes

        this.dataManager.persistentStoreManager.getRankTypes { rankTypes: List<RankType>? ->
            this.dataManager.rankTypes = rankTypes

            this.dataManager.persistentStoreManager.getBadgeFulfillmentStatusTypes { fulfillmentStatusTypes: List<FulfillmentStatusType>? ->
                this.dataManager.fulfillmentStatusTypes = fulfillmentStatusTypes

                this.dataManager.persistentStoreManager.getVehicleYears { vehicleYearList: List<VehicleYear>? ->
                    this.dataManager.vehicleYears = vehicleYearList

                    this.dataManager.persistentStoreManager.getVehicleModels { vehicleModelList: List<VehicleModel>? ->
                        this.dataManager.vehicleModels = vehicleModelList

                        this.dataManager.persistentStoreManager.getVehicleModCategories { vehicleModCategories: List<VehicleModCategory>? ->
                            this.dataManager.vehicleModCategories = vehicleModCategories

                            this.dataManager.persistentStoreManager.getVehicleMods { vehicleMods: List<Modification>? ->
                                this.dataManager.vehicleMods = vehicleMods

                                // Reached only after all six nested loads return; if any getter
                                // never calls back, onSuccess is never called.
                                this.onSuccess(Unit)
                            }
                        }
                    }
                }
            }
        }
    }
}
