package com.obdaren.JeepBOH.data

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import androidx.core.app.ActivityCompat
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.data.exceptions.LocationPermissionNotGrantedException
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.models.UserFavoriteTrail
import com.obdaren.JeepBOH.data.network.INetworkManager
import com.obdaren.JeepBOH.data.network.analytics.jsonObjectBuilder
import com.obdaren.JeepBOH.data.network.analytics.TypeFlow
import com.obdaren.JeepBOH.data.network.analytics.TypeStatus
import com.obdaren.JeepBOH.data.network.models.ApiLeaderboardResponse
import com.obdaren.JeepBOH.data.network.models.UserProfile
import com.obdaren.JeepBOH.data.network.models.UserProfileUpdateResponse
import com.obdaren.JeepBOH.data.persistentStore.IPersistentStoreManager
import com.obdaren.JeepBOH.data.persistentStore.entities.FailedPhotoUpload
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import timber.log.Timber

//region Typealiases
typealias UpdatableLocation = Updatable<Location>
//endregion

class DataManager(
    private val application: Application,
    private val persistentStoreManager: IPersistentStoreManager,
    private val networkManager: INetworkManager
) : IDataManager {

    companion object

    private var currentUser: AuthorizedUser? = null

    private var trails: List<Trail>? = null

    //region Location Fields
    @Volatile
    private lateinit var usersLastLocation : UpdatableLocation
    //endregion

    private var currentlyUploadingDataInBackground = false

    // Returns the cached location while it is fresh. Otherwise it asks the fused provider, which
    // also refreshes the cache. usersLastLocation is lateinit, so it must be assigned before this
    // or the callback overload runs, or the access throws.
    override suspend fun getLastLocation(): Result<Location> {
        // Reuse the cached location until it is due for an update
        return if (usersLastLocation.get() != null && !usersLastLocation.shouldUpdate()) {
            Result.success(usersLastLocation.get()!!)
        } else {
            val result = fetchLastLocation()

            if (result.isFailure) {
                // exceptionOrNull() may be null, but the is-check below is then false. Only a
                // missing permission is logged; other failures go back to the caller unlogged.
                result.exceptionOrNull().let { exception ->
                    if (exception is LocationPermissionNotGrantedException) {
                        Timber.e(exception.message)
                    }
                }
            }

            result
        }
    }

    // A missing permission and an absent fix both reach onError as LOCATION_ERROR, because
    // fetchLastLocation reports a missing permission as a null location.
    override fun getLastLocation(onSuccess: Success<Location>, onError: Error) {
        if (usersLastLocation.get() != null && !usersLastLocation.shouldUpdate()) {
            onSuccess(usersLastLocation.get()!!)
        } else {
            fetchLastLocation(
                { location: Location? ->
                    if (location != null) {
                        // Only non-null fixes are cached, so a failed lookup never replaces a
                        // usable earlier location.
                        usersLastLocation.set(location)
                        onSuccess(location)
                    } else {
                        onError(DataManagerError.LOCATION_ERROR)
                    }
                },
                { onError(DataManagerError.LOCATION_ERROR) }
            )
        }
    }

    private fun uploadCachedData() {
        if (!isNetworkReachable()) {
            return
        }

        getCurrentUser()?.let {
            // Keeps a second call from starting another background upload while one is running.
            // The flag clears only after both stored lists have been delivered.
            if (currentlyUploadingDataInBackground) return@let

            currentlyUploadingDataInBackground = true

            persistentStoreManager.getFailedPhotoUploads { failedPhotoUploads: List<FailedPhotoUpload> ->
                persistentStoreManager.getAllCachedComments { _ ->
                    currentlyUploadingDataInBackground = false
                }
            }
        }
    }

    override fun logDuplicateCheckinError(trailId: Int) {
        getCurrentUser()?.let {
            networkManager.getLoggingManager().logDuplicateCheckinError(it.userId, trailId)
        }
    }

    override fun logLocationCheckinError(trailId: Int, distanceFromTrail: Float, failCondition: String) {
        getCurrentUser()?.let {
            networkManager.getLoggingManager().logLocationCheckinError(it.userId, trailId, distanceFromTrail, failCondition)
        }
    }

    override fun logCheckin(trailId: Int) {
        getCurrentUser()?.let {
            networkManager.getLoggingManager().logCheckInSubmit(it.userId, trailId)
        }
    }

    override fun trackEvent(
        isCached: Boolean, typeFlow: TypeFlow, typeStatus: TypeStatus, trail: Trail?
    ) {
        val customProperties: JSONObject = jsonObjectBuilder {
            // With no trail the properties object stays empty, and the event is still tracked.
            trail?.let {
                "trailId" to it.trailId
                "trailName" to it.title
            }
        }
        networkManager.getLoggingManager().trackEvent(isCached, typeFlow, typeStatus, customProperties)
    }

    override fun setUserFavoriteTrail(
        userId: Int,
        trailId: Int,
        isFavorite: Boolean,
        onSuccess: Success<Unit>?,
        onError: Error?,
        onLimitedCallback: (() -> Unit)?
    ) {
        if (isFavorite) {
            // The local favourite is added only when the trail is in the cached trail list. The
            // change is saved before the network call, so the local list reflects the change even
            // if the post fails.
            trails?.firstOrNull { trail -> trail.trailId == trailId }?.let { trail ->
                getCurrentUser()?.userInfo?.favoriteTrails?.add(
                    UserFavoriteTrail(
                        0L,
                        trail.trailId,
                        trail.title,
                        trail.location,
                        trail.lowDifficulty,
                        trail.trailRating
                    )
                )
                persistentStoreManager.setAuthorizedUser(getCurrentUser())
            }

            networkManager.postUserFavoriteTrail(
                userId,
                trailId,
                { onSuccess?.invoke(Unit) },
                { error ->
                    if (!isNetworkReachable()) {
                        // When offline, the caller gets the limited-connectivity callback instead
                        // of an error, and no token refresh is tried.
                        onLimitedCallback?.invoke()
                    } else {
                        refreshTokenIfNecessary(error)
                        onError?.invoke(error)
                    }
                }
            )
        } else {
            // Every entry with this trailId is removed, so duplicates go too. The local change is
            // saved whatever the server answers.
            getCurrentUser()?.userInfo?.favoriteTrails?.removeAll { favoriteTrail -> favoriteTrail.trailId == trailId }
            persistentStoreManager.setAuthorizedUser(getCurrentUser())

            networkManager.deleteUserFavoriteTrail(
                userId,
                trailId,
                { onSuccess?.invoke(Unit) },
                { error ->
                    if (!isNetworkReachable()) {
                        onLimitedCallback?.invoke()
                    } else {
                        refreshTokenIfNecessary(error)
                        onError?.invoke(error)
                    }
                }
            )
        }
    }

    override fun getUserProfile(
        userId: Int,
        onSuccess: Success<UserProfile>,
        onError: Error,
        onLimitedConnectivity: (() -> Unit)?
    ) {
        networkManager.getUserProfile(
            userId,
            { userProfileIt: UserProfile ->
                if (getCurrentUser()?.userId == userId) {
                    userProfile = userProfileIt
                }
                onSuccess(userProfileIt)
            },
            { error ->
                if (!isNetworkReachable()) {
                    onLimitedConnectivity?.invoke()
                } else {
                    refreshTokenIfNecessary(error)
                    onError(error)
                }
            }
        )
    }

    override fun getUserProfileProposed(
        userId: Int,
        onSuccess: Success<UserProfile>,
        onError: Error,
        onLimitedConnectivity: (() -> Unit)?
    ) {
        networkManager.getUserProfileProposed(
            userId, { userProfileProposed: UserProfile ->
                if (getCurrentUser()?.userId == userId) {
                    userProfile = userProfileProposed
                }
                onSuccess(userProfileProposed)
            }, { error ->
                if (!isNetworkReachable()) {
                    onLimitedConnectivity?.invoke()
                } else {
                    refreshTokenIfNecessary(error)
                    // Fall back to the stored profile when no proposed one can be fetched
                    val storedUserProfile = userProfile
                    // This fallback applies only while the network is reachable. When offline, the
                    // limited-connectivity callback is used instead.
                    if (storedUserProfile != null) {
                        onSuccess(storedUserProfile)
                    } else {
                        onError(error)
                    }
                }
            }
        )
    }

    override fun postProfileUpdate(
        userId: Int,
        firstName: String,
        lastName: String,
        proposedUserPhotoUri: Uri?,
        onSuccess: Success<UserProfileUpdateResponse>,
        onError: Error
    ) {
        networkManager.postProfileUpdate(
            userId,
            firstName,
            lastName,
            proposedUserPhotoUri,
            application.contentResolver,
            onSuccess,
            onError
        )
    }

    override fun putUserProfilePublicStatus(
        userId: Int,
        isPublicProfile: Boolean,
        onSuccess: Success<Unit>,
        onError: Error
    ) {
        networkManager.putUserProfilePublicStatus(
            userId,
            isPublicProfile,
            { onSuccess(Unit) },
            { error ->
                Timber.e("Error setting User Profile Public status: ${error.name}")
                // Unlike the profile and favourite calls, this error path has no reachability
                // check, so offline failures also reach onError.
                refreshTokenIfNecessary(error)
                onError(error)
            }
        )
    }

    override fun getLeaderboardMonth(
        month: Int,
        year: Int,
        sort: String,
        trailId: Int?,
        onSuccess: Success<ApiLeaderboardResponse>,
        onError: Error
    ) {
        // The first argument tells the network layer whether a user is signed in.
        networkManager.getLeaderboardMonth(
            null != getCurrentUser(),
            month,
            year,
            sort,
            trailId,
            onSuccess,
            onError
        )
    }

    override fun getLeaderboardOverall(
        sort: String,
        trailId: Int?,
        pageSize: Int?,
        onSuccess: Success<ApiLeaderboardResponse>,
        onError: Error
    ) {
        networkManager.getLeaderboardOverall(
            null != getCurrentUser(),
            sort,
            trailId,
            pageSize,
            onSuccess,
            onError
        )
    }

    //region Private functions
    private fun fetchLastLocation(onSuccess: Success<Location?>, onError: Failure) {
        if (ActivityCompat.checkSelfPermission(
                application, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // A missing permission is reported as a successful null location, not through onError.
            onSuccess(null)
        } else {
            val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(BadgeOfHonorApp.context)
            fusedLocationProviderClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    onSuccess(location)
                }
                .addOnFailureListener { failure: Exception ->
                    onError(failure)
                }
        }
    }

    private suspend fun fetchLastLocation(): Result<Location> {
        if (ActivityCompat.checkSelfPermission(
                application, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The suspend variant reports the same case as LocationPermissionNotGrantedException,
            // which getLastLocation picks out for logging.
            return Result.failure(LocationPermissionNotGrantedException())
        } else {
            val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(BadgeOfHonorApp.context)
            return try {
                val location = fusedLocationProviderClient.lastLocation.await()
                usersLastLocation.set(location)
                Result.success(location)
            } catch (exception: Exception) {
                Result.failure(exception)
            }
        }
    }

    // A refresh happens only for a signed-in user and only on UNAUTHORIZED, FORBIDDEN or
    // AUTHENTICATED_CALLS_NOT_ALLOWED. Both callbacks are empty, so the failed request is not
    // retried and the caller still gets the original error.
    private fun refreshTokenIfNecessary(error: DataManagerError) {
        if (getCurrentUser() != null
            && (error == DataManagerError.UNAUTHORIZED || error == DataManagerError.FORBIDDEN || error == DataManagerError.AUTHENTICATED_CALLS_NOT_ALLOWED)
        ) {
            refreshCredentials({ }, { })
        }
    }
    //endregion
}
