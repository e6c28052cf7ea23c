package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.FulfillmentStatusType
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.network.INetworkManager
import com.obdaren.JeepBOH.data.persistentStore.IPersistentStoreManager
import com.obdaren.JeepBOH.data.persistentStore.entities.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Serves cached data from memory, otherwise from the network, and falls back to the persistent
 * store when the network call fails.
 */
class DataManager(
    private val persistentStoreManager: IPersistentStoreManager,
    private val networkManager: INetworkManager
) : IDataManager {
    
    companion object

    // caching
    private var fulfillmentStatusTypes: List<FulfillmentStatusType>? = null

    /**
     * Marked volatile because the suspend functions run on Dispatchers.IO while the callback
     * methods may read or write this field from other threads.
     */
    @Volatile
    private var nativeLands: List<NativeLand>? = null

    // ############################
    //   User Info
    // ############################

    override fun getUserInfo(
        userId: Int,
        onSuccess: (UserInfo, Boolean) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedCallback: (() -> Unit)?
    ) {
        // A fresh network result is saved before it is handed on, and the false flag marks it as
        // not coming from the store.
        val onNetworkSuccess: (UserInfo) -> Unit = { userInfo ->
            persistentStoreManager.saveUserInfo(userId, userInfo)
            onSuccess(userInfo, false)
        }

        // on a network error, fall back to the stored user info
        val onNetworkError: (DataManagerError) -> Unit = { error ->
            refreshTokenIfNecessary(error)
            onLimitedCallback?.invoke()
            persistentStoreManager.getUserInfo(userId) { storedUserInfo ->
                if (storedUserInfo != null) {
                    // The true flag tells the caller this is stored and possibly stale data.
                    onSuccess(storedUserInfo, true)
                } else {
                    // The original network error is reported only when no stored copy exists.
                    onError(error)
                }
            }
        }

        networkManager.getUserInfo(userId, onNetworkSuccess, onNetworkError)
    }

    // ############################
    //   Badge Fulfillment Status Type
    // ############################

    override fun getBadgeFulfillmentStatusTypes(onSuccess: (List<FulfillmentStatusType>) -> Unit) {
        // check for cached data first
        fulfillmentStatusTypes?.let {
            onSuccess(it)
            // The memory cache lasts for the life of this instance, so the network is not called
            // again once it is filled.
            return
        }

        // if we don't have cached data, try calling the network
        networkManager.getBadgeFulfillmentStatusTypes(
            onSuccess = { statusTypes ->
                fulfillmentStatusTypes = statusTypes
                persistentStoreManager.saveBadgeFulfillmentStatusTypes(statusTypes)
                onSuccess(statusTypes)
            },
            onError = { networkError ->
                refreshTokenIfNecessary(networkError)
                // fall back to the persistent store
                persistentStoreManager.getBadgeFulfillmentStatusTypes { storedStatusTypes ->
                    storedStatusTypes?.let {
                        // If the store holds nothing, no callback fires at all.
                        fulfillmentStatusTypes = it
                        onSuccess(it)
                    }
                }
            }
        )
    }

    override suspend fun getAllNativeLands(): Result<List<NativeLand>> = withContext(Dispatchers.IO) {
        // If we already have them in memory, return immediately
        nativeLands?.let {
            return@withContext Result.success(it)
        }
        
        // Try to get from persistent store
        val storedLands = persistentStoreManager.getNativeLands()
        // Stored lands are returned without filling the memory cache, so later calls read the
        // store again.
        if (storedLands != null) {
            return@withContext Result.success(storedLands)
        }
        
        // If not in memory or persistent store, fetch from network
        val result = networkManager.getAllNativeLands()
        
        // Pass on the network result, making sure a failure carries an exception
        when {
            // The network result is neither cached in memory nor saved to the store.
            result.isSuccess -> result
            result.isFailure -> Result.failure(result.exceptionOrNull() ?: Exception("Unknown error"))
            else -> Result.failure(Exception("Unknown error"))
        }
    }
    
    /**
     * This always calls the network and ignores both the memory cache and the store.
     */
    override suspend fun getNativeLandsForTrail(trail: Trail): Result<List<NativeLand>> = withContext(Dispatchers.IO) {
        // Get all native lands
        val allLandsResult = networkManager.getAllNativeLands()
        
        if (!allLandsResult.isSuccess) {
            return@withContext allLandsResult
        }
        
        // A trail with null nativeLandIds matches no land, which gives an empty list rather than a
        // failure.
        val allLands = allLandsResult.getOrNull()
        
        // Filter native lands by trail
        val filteredLands = allLands?.filter { land ->
            trail.nativeLandIds?.contains(land.nativeLandId) == true
        }
        
        if (filteredLands != null) {
            Result.success(filteredLands)
        } else {
            Result.failure(NullPointerException("Filtered Native Lands is null"))
        }
    }

    /**
     * Any error ends in an empty list, so onError is never called here.
     */
    override fun getNativeLandsForTrail(trail: Trail, onSuccess: (List<NativeLand>) -> Unit, onError: (DataManagerError) -> Unit) {
        // Get all the native lands through getNativeLands,
        // but return only the ones that belong to the passed-in Trail
        getNativeLands(
            onSuccess = { lands ->
                onSuccess(lands.filter { land ->
                    trail.nativeLandIds?.contains(land.nativeLandId) == true
                })
            },
            onError = {
                onSuccess(emptyList())
            }
        )
    }

    override fun getNativeLands(onSuccess: (List<NativeLand>) -> Unit, onError: (DataManagerError) -> Unit) {
        nativeLands?.let {
            onSuccess(it)
            return
        }

        networkManager.getAllNativeLands(
            onSuccess = { nativeLands ->
                this.nativeLands = nativeLands
                persistentStoreManager.saveNativeLands(nativeLands)
                onSuccess(nativeLands)
            },
            onError = { networkError ->
                refreshTokenIfNecessary(networkError)
                // fall back to the persistent store
                persistentStoreManager.getNativeLands { storedLands ->
                    storedLands?.let {
                        // The stored fallback also fills the memory cache, so later calls skip the
                        // network.
                        nativeLands = it
                        onSuccess(it)
                    }
                }
            }
        )
    }

}
