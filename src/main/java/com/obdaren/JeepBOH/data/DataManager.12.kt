package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.PagedData
import com.obdaren.JeepBOH.data.network.INetworkManager
import com.obdaren.JeepBOH.data.network.models.ApiLeaderboardResponse
import com.obdaren.JeepBOH.data.network.models.ApiPhoto
import com.obdaren.JeepBOH.data.network.models.ChargingStationResponse
import com.obdaren.JeepBOH.data.persistentStore.IPersistentStoreManager
import com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn
import com.obdaren.JeepBOH.data.reviewmanager.IReviewManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Exposes store, network and review operations behind IDataManager, mostly by direct delegation.
 */
class DataManager(
    private val persistentStoreManager: IPersistentStoreManager,
    val networkManager: INetworkManager,
    private val reviewManager: IReviewManager
) : IDataManager {

    companion object

    /**
     * Must be assigned before getAllChargingStations runs, since reading a lateinit property
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var chargingStationResponses: Updatable<List<ChargingStationResponse>>

    override suspend fun getLeaderboardOverallThreaded_BWLJW6A(
        sort: String?,
        trailId: Int?,
        pageSize: Int?
    ): Result<ApiLeaderboardResponse> =
        networkManager.getLeaderboardOverall_yxL6bBk(getCurrentUser() != null, sort, trailId, pageSize)

    override suspend fun getTrailPhotos_0E7RQCE(trailId: Int, page: Int): Result<PagedData<ApiPhoto>> =
        networkManager.getTrailPhotos_0E7RQCE(trailId, page)

    /* <!-- REVIEW_MGR --> */
    override fun shouldShowReview() = reviewManager.shouldShowReview()

    override fun getAppReviewActive() = persistentStoreManager.getAppReviewActive()
    override fun setAppReviewActive(value: Boolean) = persistentStoreManager.setAppReviewActive(value)

    override fun getAppReviewCanceled() = persistentStoreManager.getAppReviewCanceled()
    override fun setAppReviewCanceled(value: Boolean) = persistentStoreManager.setAppReviewCanceled(value)

    override fun getAppReviewTime() = persistentStoreManager.getAppReviewTime()
    override fun setAppReviewTime(value: Long) = persistentStoreManager.setAppReviewTime(value)
    /* <!-- REVIEW_MGR --> */

    /* CHECK_INS */
    override fun getPreviousCheckinAllTrails(userId: Int, onSuccess: (CheckIn) -> Unit) =
        persistentStoreManager.getPreviousCheckinAnyTrail(userId, onSuccess)

    override fun setHasNotSeenEvNotification() {
        persistentStoreManager.setHasNotSeenEvNotification()
    }

    override fun checkHasNotSeenEvNotification(): Boolean =
        persistentStoreManager.checkHasNotSeenEvNotification()

    override fun setEvFlag(isEv: Boolean) = persistentStoreManager.setEvFlag(isEv)

    override fun getEvFlag(): Boolean = persistentStoreManager.getEvFlag()

    override fun setHasSeenTrailsOffroadNotification() {
        persistentStoreManager.setHasSeenTrailsOffroadNotification()
    }

    override fun hasSeenTrailsOffroadNotification(): Boolean {
        return persistentStoreManager.hasSeenTrailsOffroadNotification()
    }

    override fun setFirebaseToken(value: String) = persistentStoreManager.setFirebaseToken(value)
    override fun getFirebaseToken() = persistentStoreManager.getFirebaseToken()

    // Charging Stations Functionality

    // Memory cache first, then the persistent store, then the network.
    override suspend fun getAllChargingStations_IoAF18A(): Result<List<ChargingStationResponse>> {
        // The persistent store is read on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            // A null here means the memory cache is empty and the lookup falls through to the
            // persistent store. A cached list always ends the chain, even while a refresh is due.
            chargingStationResponses.get()?.let { result ->
                if (chargingStationResponses.shouldUpdate()) {
                    updateChargingStationsInBackground()
                }
                Result.success(result)
            } ?: persistentStoreManager.getChargingStations()?.let { persistentStoreResult ->
                if (chargingStationResponses.shouldUpdate()) {
                    updateChargingStationsInBackground()
                }
                // Copies the stored list into memory so the next call is served from the first
                // branch.
                chargingStationResponses.set(persistentStoreResult)
                Result.success(persistentStoreResult)
            } ?: getChargingStationsFromNetwork_IoAF18A()
        }
    }

    private suspend fun updateChargingStationsInBackground() {
        coroutineScope {
            launch { getChargingStationsFromNetwork_IoAF18A() }
        }
    }

    private suspend fun getChargingStationsFromNetwork_IoAF18A(): Result<List<ChargingStationResponse>> {
        val response = networkManager.getAllChargingStations_IoAF18A()
        // Only a successful, non-null list replaces the cached data, so a failure keeps the
        // previous memory and store contents.
        if (response.isSuccess) {
            response.getOrNull()?.let {
                chargingStationResponses.set(it)
                persistentStoreManager.saveChargingStationsThreaded(it)
            }
        }
        return response
    }
}
