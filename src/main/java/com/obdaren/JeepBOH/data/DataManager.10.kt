package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.AppUpdateData
import com.obdaren.JeepBOH.data.network.AppUpdateStatus
import com.obdaren.JeepBOH.data.network.INetworkManager
import com.obdaren.JeepBOH.data.network.models.AppUpdateResponse
import com.obdaren.JeepBOH.data.network.models.BadgeOrderStatusResponse
import com.obdaren.JeepBOH.data.network.models.TrailRatingBody
import com.obdaren.JeepBOH.data.network.models.TrailSuggestion
import com.obdaren.JeepBOH.data.persistentStore.IPersistentStoreManager
import com.obdaren.JeepBOH.data.persistentStore.entities.Badge
import com.obdaren.JeepBOH.util.AppVersionUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class DataManager(

    private val networkManager: INetworkManager,

    private val persistentStoreManager: IPersistentStoreManager

) : IDataManager {

    companion object

    private var userBadges: Updatable<List<Badge>> = Updatable()

    override fun getTrailRating(trailId: Int, userId: Int, onSuccess: (TrailRatingBody) -> Unit, onError: (DataManagerError) -> Unit, onLimitedCallback: (() -> Unit)?) {
        networkManager.getRatingForTrail(trailId, userId, onSuccess,
            getTrailRatingErrorHandler(onLimitedCallback, this@DataManager, onError))
    }

    override suspend fun getTrailRating(trailId: Int, userId: Int): Result<TrailRatingBody> =
        networkManager.getRatingForTrail(trailId, userId)

    override fun getAppUpdateStatus(onSuccess: (data: AppUpdateData) -> Unit, onError: (DataManagerError) -> Unit) {
        networkManager.getAppUpdateData(
            onSuccess = { data: AppUpdateResponse ->
                val latestMinimumVersion = data.minimumAndroidVersion
                val latestAvailableVersion = data.currentAndroidVersion

                persistentStoreManager.setLatestMinimumAppVersion(latestMinimumVersion)

                data.checkinCooldownMinutes?.let {
                    persistentStoreManager.setCheckinCooldownMinutes(it.toInt())
                }

                // Determine if mandatory update
                if (AppVersionUtil.isUpgradeRequired("5.3.0", latestMinimumVersion)) {
                    // Current app version is set to be unsupported or blocked by app update versions
                    onSuccess.invoke(AppUpdateData(AppUpdateStatus.MANDATORY_UPDATE_REQUIRED))
                } else if (data.maintenanceMode == true) {
                    onSuccess.invoke(AppUpdateData(AppUpdateStatus.IN_MAINTENANCE))
                } else {
                    // Determine if optional update
                    if (AppVersionUtil.isOptionalUpgradeAvailable("5.3.0", latestAvailableVersion)) {
                        // An optional update is suppressed when the user already skipped this
                        // version or a newer one.
                        if (AppVersionUtil.hasUserDeclinedThisOrNewerAppUpdate(
                                getLatestAppUpdateVersionSkipped(),
                                latestAvailableVersion
                            )) {
                            // user has requested to skip current or newer version upgrade
                            onSuccess.invoke(AppUpdateData(AppUpdateStatus.SKIPPED_BY_USER))
                        } else {
                            // user has not skipped this version and there is an upgrade available
                            onSuccess.invoke(AppUpdateData(AppUpdateStatus.OPTIONAL_UPDATE, latestAvailableVersion))
                        }
                    } else {
                        onSuccess.invoke(AppUpdateData(AppUpdateStatus.UP_TO_DATE))
                    }
                }
            },
            onError = { error ->
                // No network connectivity or the request failed. Fallback to the last known minimum app version stored in cache.
                persistentStoreManager.getLatestMinimumAppVersion()?.let { latestMinimumAppVersion ->
                    if (AppVersionUtil.isUpgradeRequired("5.3.0", latestMinimumAppVersion)) {
                        // Current app version is set to be unsupported or blocked by latest minimum app versions from persistent store
                        onSuccess.invoke(AppUpdateData(AppUpdateStatus.MANDATORY_UPDATE_REQUIRED))
                    } else {
                        onError.invoke(error)
                    }
                } ?: onError.invoke(error)
            }
        )
    }

    override suspend fun getUserBadges(userId: Int): Result<List<Badge>> {
        return withContext(Dispatchers.IO) {
            val cachedList = userBadges.get()

            // Cache-first: a cached list is returned even when stale; shouldUpdate only decides
            // whether a network refresh runs too.
            if (cachedList != null) {
                if (userBadges.shouldUpdate()) {
                    updateUserBadgesInBackground(userId)
                }
                Result.success(cachedList)
            } else {
                // With no in-memory list, the caller gets the network result, or the persisted
                // badges if the request fails.
                getUserBadgesFromNetwork(userId)
            }
        }
    }

    private suspend fun updateUserBadgesInBackground(userId: Int) {
        coroutineScope {
            launch {
                getUserBadgesFromNetwork(userId)
            }
        }
    }

    private suspend fun getUserBadgesFromNetwork(userId: Int): Result<List<Badge>> {
        val networkResult = networkManager.getUserBadges(userId)
        return if (networkResult.isSuccess) {
            networkResult.getOrNull()?.let {
                // Memory and persistent caches are both refreshed, so later calls are served from
                // memory and offline calls from disk.
                userBadges.set(it)
                persistentStoreManager.saveBadges(userId, it)
                Result.success(it)
            } ?: Result.failure(networkResult.exceptionOrNull() ?: Exception("No badges found"))
        } else {
            // On network failure the persisted badges are returned, but the in-memory cache is
            // left unset.
            persistentStoreManager.getBadges(userId)?.let {
                Result.success(it)
            } ?: Result.failure(networkResult.exceptionOrNull() ?: Exception("No badges found in cache"))
        }
    }

    override fun getUserBadges(userId: Int, onSuccess: (trails: List<Badge>, isOutdated: Boolean) -> Unit, onError: (DataManagerError) -> Unit, onLimitedCallback: (() -> Unit)?) {
        networkManager.getUserBadges(userId,
            onSuccess = { returnedBadges: List<Badge> ->
                userBadges.set(returnedBadges)
                persistentStoreManager.saveBadges(userId, returnedBadges)
                onSuccess(returnedBadges, false)
            },
            onError = userBadgesErrorHandler(onLimitedCallback, this@DataManager, onSuccess, userId, onError)
        )
    }

    override fun getUserBadgeOrderStatus(userId: Int, trailId: Int, onSuccess: (status: BadgeOrderStatusResponse) -> Unit, onError: (DataManagerError) -> Unit) {
        networkManager.getUserBadgeOrderStatus(userId, trailId, onSuccess, onError)
    }

    override fun postTrailSuggestion(trailSuggestion: TrailSuggestion, onSuccess: (response: Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        networkManager.postTrailSuggestion(trailSuggestion, onSuccess, onError)
    }
}
