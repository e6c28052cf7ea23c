package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.AnnouncementCategory
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.network.INetworkManager
import com.obdaren.JeepBOH.data.network.models.ChargingStationPowerTypeResponse
import com.obdaren.JeepBOH.data.network.models.ChargingStationResponse
import com.obdaren.JeepBOH.data.network.models.UgcResponse
import com.obdaren.JeepBOH.data.persistentStore.IPersistentStoreManager
import com.obdaren.JeepBOH.data.persistentStore.entities.Announcement
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import timber.log.Timber
import java.util.concurrent.CancellationException

class DataManager(
    private val persistentStoreManager: IPersistentStoreManager,
    private val networkManager: INetworkManager
) : IDataManager {

    companion object

    private val chargingStationResponses = Updatable<List<ChargingStationResponse>>()

    private var currentUser: AuthorizedUser? = null

    /**
     * Lookup order is the in-memory list, then the persistent store, then the network. The
     * in-memory list holds stations for all trails, so it is filtered by trail here.
     */
    override suspend fun getChargingStationsByTrail(
        trailId: Int
    ): Result<List<ChargingStationResponse>?> =
        chargingStationResponses.get()?.let { chargingStations ->
            Result.success(chargingStations.filter { it.trailId == trailId })
        } ?: run {
            persistentStoreManager.getChargingStationsByTrail(trailId)?.let { chargingStations ->
                Result.success(chargingStations)
            } ?: run {
                // The network result is returned as is and is not saved to either cache. A null
                // list still counts as success.
                val result = networkManager.getChargingStationsByTrail(trailId)
                if (result.isSuccess) {
                    Result.success(result.getOrNull())
                } else {
                    val error = result.exceptionOrNull()
                    println("API call failed with exception: $error")
                    // A failed Result always carries an exception, so this fallback only satisfies
                    // the non-null type.
                    Result.failure(error ?: Exception("Network request failed with unknown error"))
                }
            }
        }

    override fun getChargingStationPowerTypes(onSuccess: (List<ChargingStationPowerTypeResponse>) -> Unit, onError: (DataManagerError) -> Unit) {
        networkManager.getChargingStationPowerTypes(onSuccess, onError)
    }

    override fun deleteUserAccount(userId: Int, onSuccess: (Boolean) -> Unit, onError: (DataManagerError) -> Unit) {
        // Local user data is cleared whenever the server callback fires, whatever the Boolean
        // says, and before onSuccess runs.
        networkManager.deleteUserAccount(userId, { success ->
            persistentStoreManager.deleteUserData()
            onSuccess(success)
        }, onError)
    }

    override fun fetchAnnouncements(onSuccess: (List<Announcement>) -> Unit, onError: (DataManagerError) -> Unit) {

        networkManager.getAnnouncements(
            onSuccess = { announcements ->
                if (announcements != null) {
                    // Saved before the caller is notified, so cached reads made from onSuccess
                    // already see the new list.
                    persistentStoreManager.saveAnnouncements(announcements)
                    onSuccess(announcements)
                } else {
                    Timber.i("Announcements ERROR")
                    onError(DataManagerError.UNKNOWN)
                }
            },
            onError = {
                onError(DataManagerError.UNKNOWN)
            }
        )
    }

    override fun newAnnouncementsCount(): Int {
        return persistentStoreManager.getNewAnnouncementsCount()
    }

    override fun getCachedAnnouncements(onSuccess: (List<Announcement>) -> Unit) {
        persistentStoreManager.getAnnouncements(onSuccess)
    }

    override fun getLastAnnouncementsViewTimestamp(): Long {
        return persistentStoreManager.getLastAnnouncementsViewTimestamp()
    }

    override fun setLastAnnouncementsViewTimestamp() {
        persistentStoreManager.setLastAnnouncementsViewTimestamp()
    }

    override fun getAnnouncementCategories(onSuccess: (List<AnnouncementCategory>) -> Unit) {
        // A null from the store means nothing is cached, but an empty list counts as cached. If
        // the network also returns null, neither callback runs.
        persistentStoreManager.getAnnouncementCategories { categories ->
            categories?.let {
                onSuccess(it)
            } ?: run {
                networkManager.getAnnouncementCategories { categoriesFromNetwork ->
                    categoriesFromNetwork?.let {
                        onSuccess(it)
                        // Stored after the caller has been served, so later calls skip the
                        // network.
                        persistentStoreManager.saveAnnouncementCategories(it)
                    }
                }
            }
        }
    }

    override fun userHasUGCAgreed(userId: Int?): Boolean {
        return persistentStoreManager.userHasAcceptedUgc(userId)
    }

    override fun addUserToUgcList() {
        // With no current user, a null id is passed to the store.
        persistentStoreManager.addUserToUGCList(getCurrentUser()?.userId)
    }

    override fun reportUser(
        userId: Int,
        reason: String,
        onSuccess: (UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        networkManager.reportUser(userId, reason, onSuccess, onError)
    }

    override fun blockUser(
        userId: Int,
        reason: String,
        onSuccess: (UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        networkManager.blockUser(userId, reason, onSuccess, onError)
    }

    override fun flagPhoto(
        photoId: Int,
        reason: String,
        onSuccess: (UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        networkManager.flagPhoto(photoId, reason, onSuccess, onError)
    }

    override fun flagCommentOrReview(
        commentId: Int,
        reason: String,
        onSuccess: (UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        networkManager.flagCommentOrReview(commentId, reason, onSuccess, onError)
    }

    override fun hasSeenUgcOverview() {
        getCurrentUser()?.let {
            persistentStoreManager.addUserToUGCSeenOverviewList(it.userId)
        }
    }

    override fun shouldShowUgcOverview(): Boolean {
        // Returns false when no user is signed in.
        return getCurrentUser()?.let {
            persistentStoreManager.shouldShowUgcOverview(it.userId)
        } ?: false
    }

    override suspend fun fetchInitData(): Result<Boolean> {
        return try {
            coroutineScope {
                val userId = getCurrentUser()?.userId

                // Vehicles and badges need a user id. Without one they are never started, and
                // listOfNotNull drops them.
                val vehicleDeferred = userId?.let { async { loadVehicles(it) } }
                val rankTypesDeferred = async { loadRankTypes() }
                val userBadgesDeferred = userId?.let { async { loadUserBadges(it) } }
                val chargingStationsDeferred = async { loadChargingStations() }
                val usersLastlocationDeferred = async { loadUsersLastLocation() }

                val requests = listOfNotNull(
                    vehicleDeferred,
                    rankTypesDeferred,
                    userBadgesDeferred,
                    chargingStationsDeferred,
                    usersLastlocationDeferred
                )

                // Early exit on cancellation
                if (!isActive) {
                    // Returning here does not cancel the loads: coroutineScope still waits for
                    // every async started above.
                    return@coroutineScope
                }

                // Await each, fail fast (any exception will propagate)
                requests.forEach { it.await() }
            }
            // Reached only when no load threw.
            Result.success(true)
        } catch (e: CancellationException) {
            // On the JVM, coroutine cancellation throws this same type. It is therefore caught
            // here and returned instead of being rethrown.
            Result.failure(e) // Report cancellation as a failure
        } catch (e: Exception) {
            Timber.e(e, "Error fetching initial app data")
            Result.failure(e)
        }
    }
}
