package com.obdaren.JeepBOH.data.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.models.AchievementType
import com.obdaren.JeepBOH.data.models.ActivityData
import com.obdaren.JeepBOH.data.models.FulfillmentStatusType
import com.obdaren.JeepBOH.data.models.PagedData
import com.obdaren.JeepBOH.data.network.models.ApiNotification
import com.obdaren.JeepBOH.data.persistentStore.entities.RankType
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

/**
 * Wraps the Badge of Honor APIs in callback and Result-returning calls, and reports connectivity.
 */
class NetworkManager(
    private val bohApiAuthenticated: BoHAuthorizedApi,
    private val bohApiUnauthenticated: BoHUnauthorizedApi,
    override val loggingManager: ILoggingManager,
    private val appUpdateApi: AppUpdateApi,
    internal val moshi: Moshi,
) : INetworkManager {

    companion object {
        private const val BAD_JSON_ERROR = "Unable to parse JSON object returned for 400"
    }

    /**
     * Starts false, so getAllActivity goes through the unauthenticated API until a caller sets
     * this.
     */
    override var allowAuthenticatedCalls: Boolean = false

    private val connectivityManager: ConnectivityManager =
        BadgeOfHonorApp.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkManagerScope = CoroutineScope(Dispatchers.IO)

    // Emits the current validated state first, then follows connectivity changes while collected
    override val networkStatusFlow: StateFlow<Boolean> = callbackFlow {
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // trySend is used because callbacks arrive on a system thread outside the
                // coroutine and cannot suspend.
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Sends false when there is no active network, because getNetworkCapabilities then returns
        // null; only a validated network counts as online at start.
        trySend(networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        // Registered after the initial value is sent, so later onAvailable/onLost events overwrite
        // it in order.
        connectivityManager.registerNetworkCallback(request, networkCallback)
        // Stops callbacks when collection ends; with WhileSubscribed(5000) that happens 5 seconds
        // after the last subscriber leaves, and the StateFlow keeps its last value.
        awaitClose { connectivityManager.unregisterNetworkCallback(networkCallback) }
    }.stateIn(networkManagerScope, SharingStarted.WhileSubscribed(5000), false)

    override fun isReachable(): Boolean {
        val manager = BadgeOfHonorApp.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Counts any active network as reachable, even one that is not validated; it returns false
        // if the service lookup yields nothing.
        return manager != null && manager.activeNetworkInfo != null
    }

    override fun getAchievementTypes(onSuccess: (List<AchievementType>)->Unit, onError: (DataManagerError)->Unit) {
        // A successful call with a null body is reported as UNKNOWN_SERVER_ERROR, so onSuccess
        // never receives null.
        bohApiUnauthenticated.getAchievementTypes().enqueue(
            onSuccess = { response -> if (response != null) onSuccess(response) else onError(DataManagerError.UNKNOWN_SERVER_ERROR) },
            onError = onError
        )
    }

    /**
     * Unlike the callback overload, this goes through the authenticated API.
     */
    override suspend fun getAchievementTypes(): Result<List<AchievementType>> = withContext(Dispatchers.IO) {
        networkCall { bohApiAuthenticated.getAchievementTypesThreaded() }
    }

    override suspend fun getRankTypes(): Result<List<RankType>> = withContext(Dispatchers.IO) {
        networkCall { bohApiUnauthenticated.getRankTypesThreaded() }
    }

    override fun getBadgeFulfillmentStatusTypes(onSuccess: (List<FulfillmentStatusType>)->Unit, onError: (DataManagerError)->Unit) {
        bohApiUnauthenticated.getFulfillmentStatusTypes().enqueue(
            onSuccess = { response -> if (response != null) onSuccess(response) else onError(DataManagerError.UNKNOWN_SERVER_ERROR) },
            onError = onError
        )
    }

    override fun getRankTypes(onSuccess: (List<RankType>)->Unit, onError: (DataManagerError)->Unit) {
        bohApiUnauthenticated.getRankTypes().enqueue(
            onSuccess = { response -> if (response != null) onSuccess(response) else onError(DataManagerError.UNKNOWN_SERVER_ERROR) },
            onError = onError
        )
    }

    override fun getNotifications(onSuccess: (List<ApiNotification>)->Unit, onError: (DataManagerError)->Unit) {
        bohApiUnauthenticated.getNotifications().enqueue(
            onSuccess = { response -> if (response != null) onSuccess(response) else onError(DataManagerError.UNKNOWN_SERVER_ERROR) },
            onError = onError
        )
    }

    override fun getAllActivity(
        page: Int,
        onSuccess: (PagedData<ActivityData>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // Uses the unauthenticated API until authenticated calls are allowed
        if (!allowAuthenticatedCalls) {
            bohApiUnauthenticated.getAllActivity(page).enqueue(
                onSuccess = { response -> if (response != null) onSuccess(response) else onError(DataManagerError.UNKNOWN_SERVER_ERROR) },
                onError = onError
            )
        } else {
            bohApiAuthenticated.getAllActivity(page).enqueue(
                onSuccess = { response -> if (response != null) onSuccess(response) else onError(DataManagerError.UNKNOWN_SERVER_ERROR) },
                onError = onError
            )
        }
    }

    override fun getActivityForTrail(
        trailId: Int,
        page: Int,
        onSuccess: (PagedData<ActivityData>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // Always uses the unauthenticated API, whatever allowAuthenticatedCalls says.
        bohApiUnauthenticated.getActivityForTrail(trailId, page).enqueue(
            onSuccess = { response -> if (response != null) onSuccess(response) else onError(DataManagerError.UNKNOWN_SERVER_ERROR) },
            onError = onError
        )
    }

    override fun getActivityForUser(
        userId: Int,
        page: Int,
        onSuccess: (PagedData<ActivityData>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // Always uses the authenticated API, whatever allowAuthenticatedCalls says.
        bohApiAuthenticated.getActivityForUser(userId, page).enqueue(
            onSuccess = { response -> if (response != null) onSuccess(response) else onError(DataManagerError.UNKNOWN_SERVER_ERROR) },
            onError = onError
        )
    }

}
