package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.ActivityData
import com.obdaren.JeepBOH.data.models.BadgeRequest
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.models.EventFilter
import com.obdaren.JeepBOH.data.models.Modification
import com.obdaren.JeepBOH.data.models.PagedData
import com.obdaren.JeepBOH.data.models.VehicleModCategory
import com.obdaren.JeepBOH.data.models.VehicleModel
import com.obdaren.JeepBOH.data.network.INetworkManager
import com.obdaren.JeepBOH.data.persistentStore.IPersistentStoreManager

class DataManager constructor(private val persistentStoreManager: IPersistentStoreManager, private val networkManager: INetworkManager) : IDataManager {

    private var vehicleModels: List<VehicleModel>? = null
    private var vehicleModCategories: List<VehicleModCategory>? = null
    private var vehicleMods: List<Modification>? = null

    companion object

    // region Vehicles

    override fun getVehicleModels(onSuccess: (List<VehicleModel>) -> Unit, onError: (DataManagerError) -> Unit) {
        // Once a fetch has succeeded, the in-memory list is served for the life of this instance
        // and the network is not asked again.
        if (vehicleModels != null) return onSuccess(vehicleModels!!)

        networkManager.getVehicleModels(onSuccess = {
            vehicleModels = it
            persistentStoreManager.saveVehicleModels(it)
            return@getVehicleModels onSuccess(it)
        }, onError = { error ->
            refreshTokenIfNecessary(error)
            persistentStoreManager.getVehicleModels {
                // A network failure falls back to the persisted copy. The error reaches the caller
                // only when nothing was stored.
                if (it != null) onSuccess(it) // fallback to local content
                else onError(error) // error instead of fallback content
            }
        })
    }

    override fun getVehicleModCategories(onSuccess: (List<VehicleModCategory>) -> Unit, onError: (DataManagerError) -> Unit) {
        if (vehicleModCategories != null) return onSuccess(vehicleModCategories!!)

        networkManager.getVehicleModCategories(onSuccess = {
            vehicleModCategories = it
            persistentStoreManager.saveVehicleModCategories(it)
            return@getVehicleModCategories onSuccess(it)
        }, onError = { error ->
            refreshTokenIfNecessary(error)
            persistentStoreManager.getVehicleModCategories {
                if (it != null) onSuccess(it) // fallback to local content
                else onError(error) // error instead of fallback content
            }
        })
    }

    override fun getVehicleMods(onSuccess: (List<Modification>) -> Unit, onError: (DataManagerError) -> Unit) {
        if (vehicleMods != null) return onSuccess(vehicleMods!!)

        networkManager.getVehicleModifications(onSuccess = {
            vehicleMods = it
            persistentStoreManager.saveVehicleMods(it)
            return@getVehicleModifications onSuccess(it)
        }, onError = { error ->
            refreshTokenIfNecessary(error)
            persistentStoreManager.getVehicleMods {
                if (it != null) onSuccess(it) // fallback to local content
                else onError(error) // error instead of fallback content
            }
        })
    }

    override fun updateVehicleMods(vehicleId: Int, vehicleMods: List<Int>, onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        // Callbacks pass straight through, so errors here never trigger a token refresh.
        networkManager.updateVehicleModifications(vehicleId, vehicleMods, onSuccess, onError)
    }

    // endregion

    // region Activity

    override fun getAllActivity(page: Int, onSuccess: (PagedData<ActivityData>) -> Unit, onError: (DataManagerError) -> Unit) {
        // Errors are forwarded without a token refresh check, unlike the trail and user variants.
        return networkManager.getAllActivity(page = page, onSuccess = onSuccess, onError = onError)
    }

    override fun getActivityForTrail(trailId: Int, page: Int, onSuccess: (PagedData<ActivityData>) -> Unit, onError: (DataManagerError) -> Unit) {
        val onErrorFallback: (DataManagerError) -> Unit = { error ->
            refreshTokenIfNecessary(error)
            onError(error)
        }

        networkManager.getActivityForTrail(trailId = trailId, page = page, onSuccess = onSuccess, onError = onErrorFallback)
    }

    override fun getActivityForUser(userId: Int, page: Int, onSuccess: (PagedData<ActivityData>) -> Unit, onError: (DataManagerError) -> Unit, onLimitedCallback: (() -> Unit)?) {
        val onSuccessFallback: (List<ActivityData>) -> Unit = { list ->
            if (page == 0) persistentStoreManager.saveActivityForUser(list)
            onSuccess(PagedData(list, page))
        }

        val onErrorFallback: (DataManagerError) -> Unit = { error ->
            when (error) {
                DataManagerError.NO_NETWORK_CONNECTION -> {
                    onLimitedCallback?.invoke()

                    // Offline, only the first page has a stored fallback. Later pages get
                    // onLimitedCallback and neither onSuccess nor onError.
                    if (page == 0) {
                        persistentStoreManager.getActivityForUser(userId) {
                            if (it != null) onSuccess(PagedData(it, page))
                            else onError(error)
                        }
                    }
                }
                else -> {
                    refreshTokenIfNecessary(error)
                    onError(error)
                }
            }
        }

        networkManager.getActivityForUser(userId = userId, page = page, onSuccess = onSuccessFallback, onError = onErrorFallback)
    }

    // endregion

    // region Check In

    override fun postBadgeRequest(badgeRequest: BadgeRequest, onSuccess: (Boolean) -> Unit, onError: (DataManagerError, ErrorBodyResponse?) -> Unit) {
        val onErrorFallback: (DataManagerError, ErrorBodyResponse?) -> Unit = { error, response ->
            refreshTokenIfNecessary(error)
            onError(error, response)
        }

        networkManager.postBadgeRequest(badgeRequest, onSuccess, onErrorFallback)
    }

    override fun checkInsAtTrail(userId: Int, trailId: Int, onSuccess: (Int) -> Unit, onError: (DataManagerError) -> Unit, onLimitedCallback: (() -> Unit)?) {
        val onErrorFallback: (DataManagerError) -> Unit = { error ->
            when (error) {
                // Offline, onError is not called; the caller hears only onLimitedCallback.
                DataManagerError.NO_NETWORK_CONNECTION -> {
                    onLimitedCallback?.invoke()
                }
                else -> {
                    refreshTokenIfNecessary(error)
                    onError(error)
                }
            }
        }

        networkManager.getCheckinsForTrail(trailId = trailId, userId = userId, onSuccess = onSuccess, onError = onErrorFallback)
    }

    override suspend fun checkInsAtTrail(userId: Int, trailId: Int): Result<Int> {
        val result = networkManager.getCheckinsForTrail(trailId, userId)

        // save user check-in count if success or return the stored count on failure.
        if (result.isSuccess) {
            // A successful result with no value is treated and stored as 0 check-ins.
            val checkinCount = result.getOrNull() ?: 0
            persistentStoreManager.saveUserTrailCheckInCount(userId, trailId, checkinCount)
        } else {
            val userCheckInCount = persistentStoreManager.getUserTrailCheckInCount(userId, trailId)
            // A stored count replaces the failure. With nothing stored, the original failure is
            // returned.
            if (userCheckInCount != null) return Result.success(userCheckInCount)
        }

        return result
    }

    // endregion

    // region Events

    override fun getEventFilters(filterIdOffset: Int, onSuccess: (List<EventFilter>) -> Unit, onError: (DataManagerError) -> Unit, onLimitedCallback: (() -> Unit)?) {

        val onErrorFallback: (DataManagerError) -> Unit = { error ->
            when (error) {
                DataManagerError.NO_NETWORK_CONNECTION -> {
                    onLimitedCallback?.invoke()
                }
                else -> {
                    refreshTokenIfNecessary(error)
                    onError(error)
                }
            }
        }

        networkManager.getEventCategoryTypes(onSuccess = { types ->

            val filters = mutableSetOf<EventFilter>()
            types.forEach { type ->
                if (type.type.toInt() == 0) {
                    // Type 0 entries reuse the parent id, so every name under that type shares one
                    // id.
                    type.names.forEach { name -> filters.add(EventFilter(id = type.id, parentId = type.id, name = name.name)) }
                } else {
                    // Child ids are type.id + index + filterIdOffset. For type.id 10 and offset
                    // 100, three children get ids 110, 111 and 112. The offset keeps them apart
                    // from the parent-level ids used for type 0.
                    type.types.forEachIndexed { i, t ->
                        filters.add(EventFilter(id = type.id + i + filterIdOffset, parentId = type.id, name = t.name))
                    }
                }
            }

            onSuccess(filters.toList())
        }, onError = onErrorFallback)
    }

    override fun getEvent(eventId: Int, onSuccess: (Event) -> Unit, onError: (DataManagerError) -> Unit, onLimitedCallback: (() -> Unit)?) {

        val onErrorFallback: (DataManagerError) -> Unit = { error ->
            handleEventError(onError, onLimitedCallback, error)
        }

        // With a current user the authenticated endpoint is used; otherwise the public one is
        // used.
        if (getCurrentUser() != null) {
            networkManager.getAuthedEvent(eventId = eventId, onSuccess = onSuccess, onError = onErrorFallback)
        } else {
            networkManager.getEvent(eventId = eventId, onSuccess = onSuccess, onError = onErrorFallback)
        }
    }

    private fun handleEventError(onError: (DataManagerError) -> Unit, onLimitedCallback: (() -> Unit)?, error: DataManagerError) {
        // Unlike the other offline handlers, onError still runs after onLimitedCallback, so
        // callers get both.
        if (error == DataManagerError.NO_NETWORK_CONNECTION && onLimitedCallback != null) {
            onLimitedCallback()
        }
        refreshTokenIfNecessary(error)
        onError(error)
    }

    // endregion
}
