package com.obdaren.JeepBOH.data

import android.app.Application
import android.net.Uri
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.VehicleYear
import com.obdaren.JeepBOH.data.network.INetworkManager
import com.obdaren.JeepBOH.data.network.models.Vehicle
import com.obdaren.JeepBOH.data.persistentStore.IPersistentStoreManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Combines network calls with persisted copies. When a network call fails, the persisted vehicle
 * or vehicle years are used instead where they fit.
 */
class DataManager(
    private val application: Application,
    private val persistentStoreManager: IPersistentStoreManager,
    private val networkManager: INetworkManager
) : IDataManager {
    companion object

    // region Instance Variables

    private var currentUser: AuthorizedUser? = null
    private var vehicleYears: List<VehicleYear>? = null
    /**
     * In-memory cache keyed by userId. Only successful network fetches in getVehicleFromNetwork
     * fill it.
     */
    private val vehicles = HashMap<Int, Vehicle>()

    // endregion

    // region IDataManager implementation

    override fun getMyVehicle(
        onSuccess: (vehicle: Vehicle?) -> Unit,
        onError: (error: DataManagerError) -> Unit
    ) {
        networkManager.getMyVehicle({ vehiclesResponse ->
            val vehicleResponse = vehiclesResponse?.firstOrNull()
            if (vehicleResponse != null) {
                val vehicle = Vehicle(
                    vehicleId = vehicleResponse.vehicleId,
                    userId = vehicleResponse.userId,
                    year = vehicleResponse.year,
                    vehicleModelId = vehicleResponse.vehicleModelId,
                    vin = vehicleResponse.vin,
                    imageURL = vehicleResponse.imageURL,
                    proposedImageURL = vehicleResponse.proposedImageURL,
                    vehicleModifications = vehicleResponse.vehicleModifications,
                    ev = vehicleResponse.ev,
                )
                // Persisting before reporting gives the error branch below a stored vehicle to
                // fall back on later.
                persistentStoreManager.setVehicle(vehicle)
                onSuccess(vehicle)
            } else {
                onSuccess(null)
            }
        }, { error ->
            // Fall back to the stored vehicle if it belongs to the signed-in user
            val vehicle = persistentStoreManager.getVehicle()
            // A stored vehicle whose userId differs from the current user's is not returned; the
            // original network error is passed on instead.
            if (vehicle != null &&
                vehicle.userId == getCurrentUser()?.userId
            ) {
                onSuccess(vehicle)
            } else {
                onError(error)
            }
        })
    }

    /**
     * Lookup order is the memory cache, then the persisted vehicle, then the network.
     */
    override suspend fun getVehicle(userId: Int): Result<Vehicle> =
        withContext(Dispatchers.IO) {
            vehicles[userId]?.let { vehicle ->
                return@withContext Result.success(vehicle)
            }

            persistentStoreManager.getVehicle()?.let { vehicle ->
                updateVehicleInBackground(userId)
                return@withContext Result.success(vehicle)
            }

            return@withContext getVehicleFromNetwork(userId)
        }

    private suspend fun updateVehicleInBackground(userId: Int) {
        coroutineScope {
            launch {
                getVehicleFromNetwork(userId)
            }
        }
    }

    private suspend fun getVehicleFromNetwork(userId: Int): Result<Vehicle> {
        val result = networkManager.getVehicle(userId)
        // A failed result is returned as is, with neither the map nor the persistent store
        // changed.
        if (result.isSuccess) {
            result.getOrNull()?.let {
                vehicles[userId] = it
                persistentStoreManager.setVehicle(it)
            }
        }
        return result
    }

    override fun getVehicle(
        userId: Int,
        onSuccess: (vehicle: Vehicle?) -> Unit,
        onError: (error: DataManagerError) -> Unit
    ) {
        networkManager.getVehicle(userId, { vehicle ->
            persistentStoreManager.setVehicle(vehicle)
            onSuccess(vehicle)
        }, { error ->
            val vehicle = persistentStoreManager.getVehicle()
            if (vehicle != null) {
                // The fallback applies only when the stored vehicle belongs to the requested
                // userId.
                if (vehicle.userId == userId) {
                    onSuccess(vehicle)
                } else {
                    onError(error)
                }
            } else {
                onError(error)
            }
        })
    }

    override fun updateVehicle(
        userId: Int,
        vin: String?,
        year: Int?,
        vehicleModelId: Int?,
        ev: Boolean?,
        photoUri: Uri?,
        onSuccess: (vehicle: Vehicle) -> Unit,
        onError: (error: DataManagerError) -> Unit
    ) {
        networkManager.updateVehicle(
            userId,
            vin,
            year,
            vehicleModelId,
            ev,
            photoUri,
            application.contentResolver,
            onSuccess,
            onError
        )
    }

    override fun createVehicle(
        userId: Int,
        vin: String?,
        year: Int?,
        vehicleModelId: Int?,
        ev: Boolean?,
        photoUri: Uri?,
        onSuccess: (vehicle: Vehicle) -> Unit,
        onError: (error: DataManagerError) -> Unit
    ) {
        networkManager.updateVehicle(
            userId,
            vin,
            year,
            vehicleModelId,
            ev,
            photoUri,
            application.contentResolver,
            onSuccess,
            onError
        )
    }

    override fun deleteVehicle(
        vehicleId: Int,
        onSuccess: (result: Unit) -> Unit,
        onError: (error: DataManagerError) -> Unit
    ) {
        networkManager.deleteVehicle(vehicleId, onSuccess, onError)
    }

    override fun getVehicleYears(
        onSuccess: (vehicleYears: List<VehicleYear>) -> Unit,
        onError: (error: DataManagerError) -> Unit
    ) {
        // Once the field is set by a network success or a stored fallback, later calls answer from
        // memory without hitting the network.
        vehicleYears?.let {
            onSuccess(it)
        } ?: run {
            networkManager.getVehicleYears({ vehicleYears ->
                this.vehicleYears = vehicleYears
                persistentStoreManager.saveVehicleYears(vehicleYears)
                onSuccess(vehicleYears)
            }, { e ->
                refreshTokenIfNecessary(e)
                persistentStoreManager.getVehicleYears { vehicleYears ->
                    if (vehicleYears != null) {
                        this.vehicleYears = vehicleYears
                        onSuccess(vehicleYears)
                    } else {
                        onError(e)
                    }
                }
            })
        }
    }

    // endregion
}
