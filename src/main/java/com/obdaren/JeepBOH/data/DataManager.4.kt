package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.InAppNotification
import com.obdaren.JeepBOH.data.models.TrailCheckInsState
import com.obdaren.JeepBOH.data.network.INetworkManager
import com.obdaren.JeepBOH.data.persistentStore.IPersistentStoreManager
import com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn
import com.obdaren.JeepBOH.data.persistentStore.entities.RankType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DataManager(
    private val persistentStoreManager: IPersistentStoreManager,
    private val networkManager: INetworkManager,
) : IDataManager {
    private var currentUser: AuthorizedUser? = null
    private var rankTypes: List<RankType>? = null

    companion object

    override suspend fun getRankTypes(): Result<List<RankType>> = withContext(Dispatchers.IO) {
        // Lookup order is in-memory list, then persistent store, then network. Every network
        // success refreshes both caches.
        rankTypes?.let { return@withContext Result.success(it) }

        persistentStoreManager.getRankTypes()?.let { cachedRankTypes ->
            updateRankTypesInBackground()
            return@withContext Result.success(cachedRankTypes)
        } ?: getRankTypesFromNetwork()
    }

    private suspend fun updateRankTypesInBackground() {
        // coroutineScope returns only after the launched refresh finishes, so the cached value is
        // returned after the network call completes, not before.
        coroutineScope {
            launch {
                getRankTypesFromNetwork()
            }
        }
    }

    private suspend fun getRankTypesFromNetwork(): Result<List<RankType>> {
        val result = networkManager.getRankTypes()
        if (result.isSuccess) {
            result.getOrNull()?.let {
                rankTypes = it
                persistentStoreManager.saveRankTypes(it)
            }
        }
        return result
    }

    override fun getRankTypes(
        onSuccess: (List<RankType>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        rankTypes?.let {
            onSuccess(it)
        } ?: networkManager.getRankTypes({
            rankTypes = it
            persistentStoreManager.saveRankTypes(it)
            onSuccess(it)
        }, { dataError ->
            refreshTokenIfNecessary(dataError)
            // On a network error this falls back to the stored list, and onError is never called.
            persistentStoreManager.getRankTypes({ rankTypes ->
                onSuccess(rankTypes)
            })
        })
    }

    override fun getRankDrawableIdFromCurrentUser(): Int {
        val userRankTitle = getCurrentUser()?.userInfo?.currentRank
        // Uses only the in-memory list, so before rank types are loaded, or for IDs other than 3
        // to 6, the rookie drawable is returned.
        val rank = rankTypes?.firstOrNull { it.title == userRankTitle }
        return when (rank?.rankID) {
            3 -> R.drawable.rank_2_explorer
            4 -> R.drawable.rank_3_commander
            5 -> R.drawable.rank_4_pro
            6 -> R.drawable.rank_5_expert
            else -> R.drawable.rank_1_rookie
        }
    }

    override fun getRankProgressPercentage(): Float {
        val currentUser = getCurrentUser()
        val rankTypes = rankTypes
        return if (currentUser != null && rankTypes != null) {
            // Drops the lowest milestone. If no higher milestone is reached, the first rank type
            // in the original list order is used instead.
            val sortedRankTypes = rankTypes.sortedBy { it.milestone }.drop(1)
            val currentRank = sortedRankTypes.findLast {
                currentUser.userInfo.totalAchievementPoints >= it.milestone
            } ?: rankTypes.firstOrNull()
            currentRank?.let { rank ->
                if (currentUser.userInfo.pointsUntilNextRank <= 0) {
                    return 1.0f
                }
                // Example: milestones 0, 100 and 300, with 150 points and 150 until next. The next
                // rank is at 300, so progress is (150-100)/(300-100) = 0.25.
                val nextRankPoints = currentUser.userInfo.totalAchievementPoints + currentUser.userInfo.pointsUntilNextRank
                (currentUser.userInfo.totalAchievementPoints.toFloat() - rank.milestone) /
                        (nextRankPoints.toFloat() - rank.milestone)
            } ?: 0f
        } else {
            0f
        }
    }

    override fun getLatestNotification(
        onSuccess: (InAppNotification) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        networkManager.getNotifications({ notifications ->
            val latestNotification = notifications.maxByOrNull { it.createdAt }
            // An empty list calls neither onSuccess nor onError.
            latestNotification?.let { notification ->
                onSuccess(notification)
            }
        }, { networkManagerError ->
            refreshTokenIfNecessary(networkManagerError)
            onError(networkManagerError)
        })
    }

    override suspend fun getAllCachedCheckins(trailId: Int): List<CheckIn> = withContext(Dispatchers.IO) {
        val loggedInUserId = getCurrentUser()?.userId
        // Throws when no user is logged in. A null result from the store throws too.
        loggedInUserId ?: throw IllegalStateException("Current user is null")

        persistentStoreManager.getAllCachedCheckInsForTrail(loggedInUserId, trailId) ?: throw IllegalStateException("Current user is null")
    }

    override suspend fun getTrailCheckinStateByUserId(userId: Int, trailId: Int): Result<TrailCheckInsState> {
        return withContext(Dispatchers.IO) {
            networkManager.getTrailCheckinStateByUserId(userId, trailId)
        }
    }
}
