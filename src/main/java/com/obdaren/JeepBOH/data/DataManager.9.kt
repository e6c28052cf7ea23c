package com.obdaren.JeepBOH.data

import android.net.Uri
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.models.TrailWeather
import com.obdaren.JeepBOH.data.network.INetworkManager
import com.obdaren.JeepBOH.data.persistentStore.IPersistentStoreManager
import com.obdaren.JeepBOH.data.persistentStore.entities.FailedPhotoUpload
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Combines the network and the persistent store. Successful network trails and weather are written
 * to the store, and stored copies serve as the fallback when a request fails.
 */
class DataManager(
    private val persistentStoreManager: IPersistentStoreManager,
    private val networkManager: INetworkManager
) : IDataManager {

    companion object

    /**
     * In-memory trail list. It stays null until getTrails receives a network response, and only
     * that response ever sets it.
     */
    private var trails: List<Trail>? = null

    // Called once per finished photo upload; when the last one is done, the failed uploads are
    // stored for a later retry and the error is reported, otherwise success is reported.
    private fun handlePhotoUploadAttempt(
        remainingUploads: Ref.IntRef,
        failedUris: List<Uri>,
        uris: List<Uri>,
        lastError: Ref.ObjectRef<DataManagerError?>,
        onSuccess: (Unit) -> Unit,
        trailId: Int,
        userId: Int,
        caption: String?,
        onError: (List<Uri>, DataManagerError) -> Unit
    ) {
        synchronized(remainingUploads.element) {
            // Each finished upload decrements the counter once, and only the call that brings it
            // to 0 reports a result. With N uploads, exactly one of the N calls reaches the branch
            // below.
            remainingUploads.element--
            if (remainingUploads.element == 0) {
                if (failedUris.isNotEmpty()) {
                    persistentStoreManager.saveFailedPhotoUploads(
                        uris.map { uri ->
                            FailedPhotoUpload(
                                trailId = trailId.toLong(),
                                userId = userId.toLong(),
                                caption = caption ?: "",
                                uri = uri.toString()
                            )
                        }
                    )
                    // When some uploads failed but no error was recorded, neither onError nor
                    // onSuccess is called.
                    lastError.element?.let { error ->
                        onError(failedUris, error)
                    }
                } else {
                    onSuccess(Unit)
                }
            }
        }
    }

    internal fun addUriToSuccessfullyUploaded(uri: Uri) {
        // This appends to the stored list and writes the whole list back. Duplicates are kept.
        persistentStoreManager.successfullyUploadedPhotoUris =
            persistentStoreManager.successfullyUploadedPhotoUris + listOf(uri.toString())
    }

    override fun deletePhoto(
        mediaId: Long,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedCallback: (() -> Unit)?
    ) {
        networkManager.deletePhoto(
            mediaId,
            onSuccess,
            { dataManagerError ->
                refreshTokenIfNecessary(dataManagerError)
                // With no connection, the limited-connectivity callback runs first and onError
                // still follows.
                if (dataManagerError == DataManagerError.NO_NETWORK_CONNECTION) {
                    onLimitedCallback?.invoke()
                }
                onError.invoke(dataManagerError)
            }
        )
    }

    override fun setPhotoLike(
        mediaId: Long,
        isLiked: Boolean,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedCallback: (() -> Unit)?
    ) {
        if (isLiked) {
            networkManager.postPhotoLike(
                mediaId,
                onSuccess,
                { dataManagerError ->
                    refreshTokenIfNecessary(dataManagerError)
                    onError.invoke(dataManagerError)
                }
            )
        } else {
            networkManager.deletePhotoLike(
                mediaId,
                onSuccess,
                { dataManagerError ->
                    refreshTokenIfNecessary(dataManagerError)
                    onError.invoke(dataManagerError)
                }
            )
        }
    }

    override fun getTrail(
        trailId: Int,
        onSuccess: (Trail) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // First try from in-memory cache
        trails?.firstOrNull { it.trailId == trailId }?.let { cachedTrail ->
            onSuccess(cachedTrail)
            // A cached hit returns without any network request, so the caller may get a trail as
            // stale as the last getTrails response.
            return
        }

        // Fetch from network and use it for the UI callback directly.
        networkManager.getTrail(
            trailId,
            onResponse = { trail ->
                onSuccess(trail)
            },
            onError = { dataManagerError ->
                refreshTokenIfNecessary(dataManagerError)

                // On network/auth error, fall back to stored data
                persistentStoreManager.findTrailByTrailId(
                    trailId,
                    { shelledTrail -> onSuccess(shelledTrail) },
                    { onError(DataManagerError.TRAIL_NOT_FOUND) }
                )
            }
        )
    }

    override suspend fun getTrail(trailId: Int, isNetworkUpdateRequired: Boolean): Result<Trail> = withContext(Dispatchers.IO) {
        if (isNetworkUpdateRequired) {
            networkManager.getTrail(trailId).fold(
                onSuccess = { trail ->
                    Result.success(trail)
                },
                onFailure = {
                    val trail = persistentStoreManager.findTrailByTrailId(trailId)
                    trail?.let { Result.success(it) }
                        ?: Result.failure(Exception("Unable to load trail from storage."))
                }
            )
        } else {
            // This checks storage first and goes to the network only on a miss. If that network
            // call fails, it reads storage again, finds nothing and fails, so the recursion is one
            // level deep at most.
            val trail = persistentStoreManager.findTrailByTrailId(trailId)
            trail?.let { Result.success(it) }
                ?: getTrail(trailId, isNetworkUpdateRequired = true)
        }
    }

    override fun getTrails(
        onSuccess: (List<Trail>) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedConnectivity: (() -> Unit)?,
        cachedOnly: Boolean
    ) {
        // Records whatever was already delivered, so an unchanged network list is not delivered a
        // second time.
        var lastKnown: List<Trail>? = null
        trails?.let {
            lastKnown = it
            // already in memory, serve directly then refresh below
            onSuccess(it)
        } ?: persistentStoreManager.getTrails { storedTrails ->
            if (storedTrails.isNotEmpty()) {
                lastKnown = storedTrails
                onSuccess(storedTrails)
            }
        }

        // In cached-only mode, callers get no callback at all when memory is empty and storage has
        // no trails.
        if (cachedOnly) return

        // Fetch from network and refresh cache
        networkManager.getTrails(
            { networkTrails ->
                trails = networkTrails
                persistentStoreManager.saveTrails(networkTrails)
                // The comparison is by list equality, so onSuccess can fire twice: once with
                // cached data and again when the network data differs.
                if (networkTrails != lastKnown) {
                    onSuccess(networkTrails)
                }
            },
            { dataManagerError ->
                refreshTokenIfNecessary(dataManagerError)
                // onError is never called by getTrails. Network failures only trigger a token
                // refresh and the limited-connectivity callback.
                if (dataManagerError == DataManagerError.NO_NETWORK_CONNECTION) {
                    onLimitedConnectivity?.invoke()
                }
            }
        )
    }

    override suspend fun getTrailWeather(trailId: Int): Result<TrailWeather> =
        withContext(Dispatchers.IO) {
            val networkResult = networkManager.getTrailWeather(trailId)

            if (networkResult.isSuccess) {
                // Only successful network weather is stored, so failures never overwrite the last
                // good copy.
                networkResult.getOrNull()?.let { weather ->
                    persistentStoreManager.saveWeather(weather)
                }
                networkResult
            } else {
                val networkError = networkResult.exceptionOrNull()
                // Handle token refresh if needed
                if (networkError is HttpException &&
                    (networkError.code() == 401 || networkError.code() == 403)) {
                    // The refresh uses empty callbacks and this request is not retried. The result
                    // still falls back to storage below.
                    refreshCredentials(
                        onSuccess = {},
                        onError = {}
                    )
                }
                // Fallback to local storage
                val localWeather = persistentStoreManager.getWeather(trailId.toLong())

                if (localWeather != null) {
                    Result.success(localWeather)
                } else {
                    // On a storage miss, the original network exception is returned, not a storage
                    // error.
                    Result.failure(networkError ?: Exception("Unknown error"))
                }
            }
        }

    override fun getTrailWeather(
        trailId: Int,
        onSuccess: (TrailWeather) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedConnectivity: (() -> Unit)?
    ) {
        // Attempt to retrieve from network
        networkManager.getTrailWeather(
            trailId,
            { weather ->
                persistentStoreManager.saveWeather(weather)
                onSuccess.invoke(weather)
            },
            { dataManagerError ->
                refreshTokenIfNecessary(dataManagerError)
                // The limited-connectivity callback runs before the storage lookup, even when
                // stored weather is found and delivered through onSuccess.
                if (dataManagerError == DataManagerError.NO_NETWORK_CONNECTION) {
                    onLimitedConnectivity?.invoke()
                }
                // Attempt to retrieve from storage
                persistentStoreManager.getWeather(trailId) { storedWeather ->
                    if (storedWeather != null) {
                        onSuccess(storedWeather)
                    } else {
                        // This reports the network error, not a storage-specific one.
                        onError(dataManagerError)
                    }
                }
            }
        )
    }

    override fun createTrailRating(
        trailId: Int,
        userId: Int,
        rating: Int,
        onSuccess: (Boolean) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        networkManager.createRatingForTrail(
            trailId,
            userId,
            rating,
            onSuccess,
            { dataManagerError ->
                refreshTokenIfNecessary(dataManagerError)
                onError.invoke(dataManagerError)
            }
        )
    }

    override fun updateTrailRating(
        trailId: Int,
        userId: Int,
        rating: Int,
        onSuccess: (Boolean) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        networkManager.updateRatingForTrail(
            trailId,
            userId,
            rating,
            onSuccess,
            { dataManagerError ->
                refreshTokenIfNecessary(dataManagerError)
                onError.invoke(dataManagerError)
            }
        )
    }

}
