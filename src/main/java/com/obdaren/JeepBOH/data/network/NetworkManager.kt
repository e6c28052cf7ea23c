/*
 * Implements INetworkManager by turning each app-level request into a Retrofit call on one of
 * three APIs: an authenticated BoH API, an unauthenticated BoH API, and an app-update API. Most
 * operations come in two forms. Callback methods enqueue a Call and report either a body or a
 * DataManagerError. Suspend methods return a Result. Which BoH API serves a request is either
 * fixed per method or chosen at call time from isLoggedInUser and the mutable
 * allowAuthenticatedCalls flag. Trail check-in callbacks log their outcomes and parse 400 error
 * bodies with the shared Moshi instance. Connectivity is exposed as a lazily shared StateFlow and
 * as an on-demand isReachable check.
 */
package com.obdaren.JeepBOH.data.network

import android.content.ContentResolver
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.DataManagerError.APP_UPGRADE_STATUS_ERROR
import com.obdaren.JeepBOH.data.DataManagerError.UNKNOWN_SERVER_ERROR
import com.obdaren.JeepBOH.data.DataManagerException
import com.obdaren.JeepBOH.data.exceptions.EventCheckInException
import com.obdaren.JeepBOH.data.models.AchievementType
import com.obdaren.JeepBOH.data.models.ActionReasonBody
import com.obdaren.JeepBOH.data.models.ActivityData
import com.obdaren.JeepBOH.data.models.AnnouncementCategory
import com.obdaren.JeepBOH.data.models.BadgeRequest
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.models.FulfillmentStatusType
import com.obdaren.JeepBOH.data.models.LeaderboardEntry
import com.obdaren.JeepBOH.data.models.Modification
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.PagedData
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.models.TrailWeather
import com.obdaren.JeepBOH.data.models.User
import com.obdaren.JeepBOH.data.models.VehicleModCategory
import com.obdaren.JeepBOH.data.models.VehicleModel
import com.obdaren.JeepBOH.data.models.VehicleYear
import com.obdaren.JeepBOH.data.network.models.ApiLeaderboardResponse
import com.obdaren.JeepBOH.data.network.models.ApiNotification
import com.obdaren.JeepBOH.data.network.models.AppUpdateResponse
import com.obdaren.JeepBOH.data.network.models.AwardResponse
import com.obdaren.JeepBOH.data.network.models.BadgeOrderStatusResponse
import com.obdaren.JeepBOH.data.network.models.ChargingStationPowerTypeResponse
import com.obdaren.JeepBOH.data.network.models.ChargingStationResponse
import com.obdaren.JeepBOH.data.network.models.CheckInResponse
import com.obdaren.JeepBOH.data.network.models.EmailVerificationBody
import com.obdaren.JeepBOH.data.network.models.EventAttendanceBody
import com.obdaren.JeepBOH.data.network.models.EventFilterResponse
import com.obdaren.JeepBOH.data.network.models.EventResponse
import com.obdaren.JeepBOH.data.network.models.MapDestinationResponse
import com.obdaren.JeepBOH.data.network.models.PointsTableRowResponse
import com.obdaren.JeepBOH.data.network.models.RankResponse
import com.obdaren.JeepBOH.data.network.models.ShareResponse
import com.obdaren.JeepBOH.data.network.models.TrailCheckinBody
import com.obdaren.JeepBOH.data.network.models.TrailCommentBody
import com.obdaren.JeepBOH.data.network.models.TrailRatingBody
import com.obdaren.JeepBOH.data.network.models.TrailReviewUsefulnessBody
import com.obdaren.JeepBOH.data.network.models.TrailSetResponse
import com.obdaren.JeepBOH.data.network.models.TrailSuggestion
import com.obdaren.JeepBOH.data.network.models.UgcResponse
import com.obdaren.JeepBOH.data.network.models.UserProfile
import com.obdaren.JeepBOH.data.network.models.UserProfileRequest
import com.obdaren.JeepBOH.data.network.models.UserProfileUpdateResponse
import com.obdaren.JeepBOH.data.network.models.Vehicle
import com.obdaren.JeepBOH.data.network.models.VehicleModificationsBody
import com.obdaren.JeepBOH.data.network.models.VehicleResponse
import com.obdaren.JeepBOH.data.network.executeApiCall as networkCall
import com.obdaren.JeepBOH.data.network.executeApiCall as networkManager
import com.obdaren.JeepBOH.data.persistentStore.entities.Announcement
import com.obdaren.JeepBOH.data.persistentStore.entities.Badge
import com.obdaren.JeepBOH.data.persistentStore.entities.RankType
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.data.persistentStore.entities.UserInfo
import com.obdaren.JeepBOH.domain.models.Page
import com.obdaren.JeepBOH.domain.models.PhotoData
import com.obdaren.JeepBOH.util.DateUtil
import com.obdaren.JeepBOH.util.asRequestBody
import com.obdaren.JeepBOH.util.isNetworkConnectionError
import com.obdaren.JeepBOH.util.safeParse
import com.squareup.moshi.Moshi
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

/**
 * Takes two BoH API instances, a separate app-update API, a logging manager and a Moshi instance.
 * loggingManager is exposed through the interface and moshi is internal, so both are reachable
 * outside this class. Within this class, moshi only parses HTTP 400 error bodies into
 * ErrorBodyResponse.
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
     * Starts false and is set from outside. While it is false, getAllActivity and
     * getApprovedPhotos use the unauthenticated API, and so do the leaderboard methods, even for a
     * logged-in user. Other methods choose their API without looking at this flag.
     */
    override var allowAuthenticatedCalls: Boolean = false

    /**
     * Read from the application-wide context when the manager is constructed, so
     * BadgeOfHonorApp.context must already be set at that point. networkStatusFlow uses this
     * instance, while isReachable looks one up again on each read.
     */
    private val connectivityManager: ConnectivityManager =
        BadgeOfHonorApp.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Scope on the IO dispatcher that hosts the shared upstream of networkStatusFlow, so the
     * connectivity callback lives here rather than in any collector's scope.
     */
    private val networkManagerScope = CoroutineScope(Dispatchers.IO)

    // Emits the current validated state first, then follows connectivity changes while collected
    override val networkStatusFlow: StateFlow<Boolean> = callbackFlow {
        // Each callback result is pushed with trySend, which does not suspend inside the system
        // callback. Availability of any matching network sends true, and the loss of any network
        // sends false.
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // A null capabilities object, as when there is no active network, gives false. Otherwise
        // the active network must carry the validated capability, so a connected but unvalidated
        // network starts as false.
        trySend(networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
        // The request asks only for the internet capability, not validation, so onAvailable can
        // send true for a network whose initial check above gave false. Android also calls
        // onAvailable for each network that already matches once the callback is registered.
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
        // awaitClose keeps the producer alive until collection stops, then unregisters the
        // callback. With stateIn and WhileSubscribed(5000), the callback stays registered until
        // five seconds after the last subscriber leaves. The state holds false before the first
        // emission arrives.
        awaitClose { connectivityManager.unregisterNetworkCallback(networkCallback) }
    }.stateIn(networkManagerScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Looks up the connectivity service on every read and uses a safe cast. It reports true
     * whenever an active network is reported, without checking validation, so it can be true while
     * networkStatusFlow still holds false.
     */
    override val isReachable: Boolean get() {
        val manager = BadgeOfHonorApp.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager != null && manager.activeNetworkInfo != null
    }

    /**
     * Callback form on the unauthenticated API. The success lambda receives a nullable body, and a
     * null body is reported as UNKNOWN_SERVER_ERROR rather than passed on.
     */
    override fun getAchievementTypes(onSuccess: (List<AchievementType>)->Unit, onError: (DataManagerError)->Unit) {
        bohApiUnauthenticated.getAchievementTypes().enqueue(
            onSuccess = { response -> if (response != null) onSuccess(response) else onError(DataManagerError.UNKNOWN_SERVER_ERROR) },
            onError = onError
        )
    }

    /**
     * Unlike the callback form above, this suspend form goes through the authenticated API.
     * networkCall is an import alias of the package-level executeApiCall, not the private member
     * of the same name, and the call is moved to the IO dispatcher first.
     */
    override suspend fun getAchievementTypes(): Result<List<AchievementType>> = withContext(Dispatchers.IO) {
        networkCall { bohApiAuthenticated.getAchievementTypesThreaded() }
    }

    /**
     * Suspend counterpart of the callback getRankTypes below, using the same unauthenticated API
     * through the aliased package-level helper.
     */
    override suspend fun getRankTypes(): Result<List<RankType>> = withContext(Dispatchers.IO) {
        networkCall { bohApiUnauthenticated.getRankTypesThreaded() }
    }

    /**
     * Fetches badge fulfillment status types from the unauthenticated API. A successful response
     * without a body becomes UNKNOWN_SERVER_ERROR.
     */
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

    /**
     * Notifications come from the unauthenticated API, so no signed-in user is needed. A missing
     * body is reported as UNKNOWN_SERVER_ERROR.
     */
    override fun getNotifications(onSuccess: (List<ApiNotification>)->Unit, onError: (DataManagerError)->Unit) {
        bohApiUnauthenticated.getNotifications().enqueue(
            onSuccess = { response -> if (response != null) onSuccess(response) else onError(DataManagerError.UNKNOWN_SERVER_ERROR) },
            onError = onError
        )
    }

    /**
     * Both branches request the same page number and treat a null body as UNKNOWN_SERVER_ERROR;
     * only the API instance differs.
     */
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

    /**
     * Trail activity always uses the unauthenticated API, whatever allowAuthenticatedCalls holds.
     */
    override fun getActivityForTrail(
        trailId: Int,
        page: Int,
        onSuccess: (PagedData<ActivityData>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        bohApiUnauthenticated.getActivityForTrail(trailId, page).enqueue(
            onSuccess = { response -> if (response != null) onSuccess(response) else onError(DataManagerError.UNKNOWN_SERVER_ERROR) },
            onError = onError
        )
    }

    /**
     * User activity always goes through the authenticated API, independent of
     * allowAuthenticatedCalls.
     */
    override fun getActivityForUser(
        userId: Int,
        page: Int,
        onSuccess: (PagedData<ActivityData>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        bohApiAuthenticated.getActivityForUser(userId, page).enqueue(
            onSuccess = { response -> if (response != null) onSuccess(response) else onError(DataManagerError.UNKNOWN_SERVER_ERROR) },
            onError = onError
        )
    }

    /**
     * Runs on the caller's dispatcher, with no switch to IO. A 2xx with a body succeeds, and a 2xx
     * without one fails with a plain Exception. Any other status fails with HttpException, so the
     * caller can read the code. A thrown exception recognised by isNetworkConnectionError becomes
     * DataManagerException(NO_NETWORK_CONNECTION); any other is returned unchanged as the failure.
     */
    override suspend fun getActivityForUser(userId: Int, page: Int): Result<PagedData<ActivityData>> {
        return try {
            val response = bohApiAuthenticated.getActivityForUserThreaded(userId, page)
            if (response.isSuccessful) {
                response.body()?.let { Result.success(it) } ?: Result.failure(Exception("No data available"))
            } else {
                Result.failure(retrofit2.HttpException(response))
            }
        } catch (e: Exception) {
            if (e.isNetworkConnectionError()) {
                Timber.e(e, "Network connection error while fetching activity data")
                Result.failure(DataManagerException(DataManagerError.NO_NETWORK_CONNECTION))
            } else {
                Result.failure(e)
            }
        }
    }

    /**
     * The response handling lives in PostBadgeRequestCallback, which is handed the original
     * request, this manager and both callbacks. onError here takes a nullable ErrorBodyResponse as
     * its second argument.
     */
    override fun postBadgeRequest(
            badgeRequest: BadgeRequest,
            onSuccess: (success: Boolean) -> Unit,
            onError: (DataManagerError, ErrorBodyResponse?) -> Unit) {
        bohApiAuthenticated.postBadgeRequest(badgeRequest)
                .enqueue(
                        PostBadgeRequestCallback(
                                badgeRequest,
                                this,
                                onError,
                                onSuccess))
    }

    /**
     * Counts a user's check-ins on a trail. The success lambda gets the count as a nullable value,
     * and a null becomes UNKNOWN_SERVER_ERROR.
     */
    override fun getCheckinsForTrail(trailId: Int, userId: Int, onSuccess: (count: Int) -> Unit, onError: (DataManagerError) -> Unit){
        enqueue(
                bohApiAuthenticated.getCheckinForTrail(userId, trailId),
                onSuccess = { response ->
                    when(response) {
                        null -> onError(DataManagerError.UNKNOWN_SERVER_ERROR)
                        else -> onSuccess(response)
                    }
                },
                onError = onError
        )
    }

    /**
     * Every failure is wrapped in EventCheckInException. Only a 400 whose error field maps to
     * ALREADY_CHECKED_IN yields a cause other than UNKNOWN. The other failure cases differ only by
     * message: a 2xx without a body, a non-400 status, an unknown host, or a timeout.
     */
    override suspend fun postEventCheckin(
            eventId: Int,
            userId: Int,
            cachedDate: String?
    ): Result<Int> {
        return try {
            // A non-null cachedDate marks the check-in as auto-synced and is sent unchanged as
            // checkInDate. A null one sends a non-synced check-in with a null checkInDate. Unlike
            // postCachedCheckin, no date reformatting happens here.
            val autoSync = cachedDate != null
            val body = com.obdaren.JeepBOH.data.network.models.EventCheckinBody(
                wordpress_user_id = userId,
                event_id = eventId,
                autoSync = autoSync,
                checkInDate = cachedDate
            )
            val response = bohApiAuthenticated.checkinEvent(body)
            when {
                // On success the points awarded are returned; for example, a body with
                // pointsAwarded of 50 gives Result.success(50).
                response.isSuccessful -> {
                    response.body()?.let {
                        Result.success(it.pointsAwarded)
                    } ?: Result.failure(
                        EventCheckInException(
                            EventCheckInError.UNKNOWN,
                            "Success without points returned"
                        )
                    )
                }
                response.code() == 400 -> {
                    // The error body can be read only once, so it is kept in a local and used both
                    // for the log line and for parsing.
                    val errorBodyString = response.errorBody()?.string()
                    Timber.e("Event check-in failed with HTTP 400: $errorBodyString")
                    // An empty or unreadable error body ends as an unknown error
                    try {
                        val adapter = moshi.adapter(ErrorBodyResponse::class.java)
                        val errBody = adapter.fromJson(errorBodyString ?: "")
                        // errBody can be null, so fromString may receive null. Any value other
                        // than ALREADY_CHECKED_IN, including an unrecognised error string,
                        // collapses to UNKNOWN.
                        when (EventCheckInError.fromString(errBody?.error)) {
                            EventCheckInError.ALREADY_CHECKED_IN -> {
                                Timber.i("User already checked in to this event")
                                Result.failure(
                                    EventCheckInException(EventCheckInError.ALREADY_CHECKED_IN)
                                )
                            }
                            else -> Result.failure(EventCheckInException(EventCheckInError.UNKNOWN))
                        }
                    } catch (e: Exception) {
                        // Any failure while building the adapter or parsing, such as malformed
                        // JSON, is caught and reported as UNKNOWN without the original exception.
                        Result.failure(EventCheckInException(EventCheckInError.UNKNOWN))
                    }
                }
                else -> {
                    Timber.e("Event check-in failed with HTTP ${response.code()}")
                    Result.failure(
                        EventCheckInException(
                            EventCheckInError.UNKNOWN,
                            "Back end error: ${response.message()}"
                        )
                    )
                }
            }
        } catch (e: java.net.UnknownHostException) {
            // These specific catches sit before the general Exception catch, which would otherwise
            // take them and lose the distinct messages. Both still report UNKNOWN as the cause,
            // not a no-network error.
            Timber.e(e, "Event check-in failed: Network connection issue")
            Result.failure(
                EventCheckInException(
                    EventCheckInError.UNKNOWN,
                    "No network connection"
                )
            )
        } catch (e: java.net.SocketTimeoutException) {
            Timber.e(e, "Event check-in failed: Request timed out")
            Result.failure(
                EventCheckInException(
                    EventCheckInError.UNKNOWN,
                    "Request timed out"
                )
            )
        } catch (e: Exception) {
            // Any other exception, including one thrown while reading the error body, ends as
            // UNKNOWN with no message.
            Timber.e(e, "Event check-in failed with exception: ${e.message}")
            Result.failure(EventCheckInException(EventCheckInError.UNKNOWN))
        }
    }

    /**
     * Like getActivityForUser but without network-error mapping. Any thrown exception is returned
     * as the failure as is, and a 2xx without a body fails with a plain Exception. The call runs
     * on the caller's dispatcher.
     */
    override suspend fun getCheckinsForTrail(trailId: Int, userId: Int): Result<Int> {
        return try {
            val response = bohApiAuthenticated.getCheckinForTrailThreaded(trailId, userId)
            if (response.isSuccessful) {
                response.body()?.let {
                    Result.success(it)
                } ?: Result.failure(Exception("No data available"))
            } else {
                Result.failure(HttpException(response))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends a check-in that was stored for later: autoSync is true and the stored submission time
     * goes out as checkin_date. Outcomes are handled by postCheckinCallback under the
     * Cached_Check_In log tag.
     */
    override fun postCachedCheckin(
        trailId: Int,
        userId: Int,
        isEv: Boolean,
        submitted: String,
        onSuccess: (CheckInResponse) -> Unit,
        onError: (DataManagerError, ErrorBodyResponse?) -> Unit
    ) {
        // Reformat the cached date for the API, keeping the original text when it can't be parsed
        val dateTimeFormat = DateUtil.cacheDateTimeFormat()
        // safeParse yields a nullable date; a text that parses with the cache format is
        // re-rendered with bohApiDateFormat before sending.
        val date = dateTimeFormat.safeParse(submitted)
        val newFormat = date?.let { DateUtil.bohApiDateFormat.format(it) ?: submitted }
            ?: submitted
        bohApiAuthenticated.checkinTrail(
            trailCheckinBody = TrailCheckinBody(
                trail_id = trailId,
                wordpress_user_id = userId,
                autoSync = true,
                checkin_date = newFormat,
                is_ev = isEv
            )
        ).enqueue(postCheckinCallback("Cached_Check_In", userId, trailId, onSuccess, onError))
    }

    /**
     * Live check-in: autoSync is false and no checkin_date argument is given, so
     * TrailCheckinBody's default for that field applies. Results go through postCheckinCallback
     * under the Check_In tag.
     */
    override fun postCheckin(
            trailId: Int,
            userId: Int,
            isEv: Boolean,
            onSuccess: (CheckInResponse) -> Unit,
            onError: (DataManagerError, ErrorBodyResponse?) -> Unit
    ){
        bohApiAuthenticated.checkinTrail(
                trailCheckinBody = TrailCheckinBody(
                        trail_id= trailId,
                        wordpress_user_id= userId,
                        autoSync=false,
                        is_ev = isEv
                )

        )
                .enqueue(
                        postCheckinCallback("Check_In", userId, trailId, onSuccess, onError))
    }

    /*
     * Each request goes to one of two API instances: the authenticated one for signed-in users and
     * calls that need a user, the unauthenticated one otherwise.
     */
    // Builds the callback for a check-in request; logs every outcome under the check-in type.
    private fun postCheckinCallback(
        checkinType: String,
        userId: Int,
        trailId: Int,
        onSuccess: (CheckInResponse) -> Unit,
        onError: (DataManagerError, ErrorBodyResponse?) -> Unit

    ): Callback<CheckInResponse> {
        // Each outcome is reported once, through either onSuccess or onError. Log tags are built
        // by appending _Success, _Error or _Exception to checkinType; for example, Check_In with a
        // parse failure logs as Check_In_Error.
        return object : Callback<CheckInResponse> {
            override fun onFailure(call: Call<CheckInResponse>, t: Throwable) {
                // The throwable is logged before it is classified, so every transport failure is
                // recorded whatever error the caller later sees.
                loggingManager.logApiThrowable("${checkinType}_Exception", userId, trailId, t)
                // Unknown host, socket timeout and interrupted I/O are reported as
                // NO_NETWORK_CONNECTION, and anything else as UNKNOWN. A transport failure has no
                // error body, so the second argument is null.
                when (t) {
                    is UnknownHostException,
                    is SocketTimeoutException,
                    is InterruptedIOException -> {
                        onError(DataManagerError.NO_NETWORK_CONNECTION, null)
                    }
                    else -> {
                        onError(DataManagerError.UNKNOWN, null)
                    }
                }
            }

            override fun onResponse(call: Call<CheckInResponse>, response: Response<CheckInResponse>) {
                when {
                    // A 2xx with a body is logged with an empty message and passed on. A 2xx with
                    // no body is logged as an error and reported as UNKNOWN_SERVER_ERROR with no
                    // ErrorBodyResponse.
                    response.isSuccessful -> {
                        response.body()?.let { checkInResponse ->
                            loggingManager.logApiResponse("${checkinType}_Success", userId, trailId, response, "")
                            onSuccess(checkInResponse)
                        } ?: run {
                            loggingManager.logApiResponse("${checkinType}_Error", userId, trailId, response, response.errorBody()?.string())
                            onError(DataManagerError.UNKNOWN_SERVER_ERROR, null)
                        }
                    }
                    // The status is mapped through DataManagerError.fromCode and compared with
                    // BAD_REQUEST. Any code that fromCode maps to BAD_REQUEST takes this branch,
                    // and that same mapped error is passed to onError.
                    DataManagerError.fromCode(response.code()) == DataManagerError.BAD_REQUEST -> {
                        try {
                            val errorParser = moshi.adapter(ErrorBodyResponse::class.java)
                            // The server's error JSON is parsed so the caller receives its
                            // ErrorBodyResponse next to the mapped error, and the body's message
                            // is what gets logged. The parse may also yield null, which is passed
                            // on as null.
                            val errorBody = errorParser.fromJson(response.errorBody()?.string() ?: "")
                            loggingManager.logApiResponse("${checkinType}_Error", userId, trailId, response, errorBody?.message)
                            onError(DataManagerError.fromCode(response.code()), errorBody)
                        } catch (e: Exception) {
                            // If reading or parsing fails, a fixed message is logged instead, and
                            // the caller receives the mapped error without a body.
                            loggingManager.logApiResponse("${checkinType}_Error", userId, trailId, response, "Unable to parse JSON object returned for 400")
                            onError(DataManagerError.fromCode(response.code()), null)
                        }
                    }
                    // Other statuses (401, 403, 5xx) reach the caller too, which retries or queues the check-in.
                    else -> onError(DataManagerError.fromCode(response.code()), null)
                }
            }
        }
    }
    /**
     * The response body is ignored: any success reports Unit, and failures pass straight to
     * onError.
     */
    override fun postCheckinLike(achievementId: Long, onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        enqueue(
            bohApiAuthenticated.postCheckinLike(achievementId),
            onSuccess = {
                onSuccess.invoke(Unit)
            },
            onError = onError
        )
    }

    /**
     * Removes the like that postCheckinLike sets for the same achievement id, with the same
     * Unit-on-success handling.
     */
    override fun deleteCheckinLike(achievementId: Long, onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        enqueue(
            bohApiAuthenticated.deleteCheckinLike(achievementId),
            onSuccess = {
                onSuccess.invoke(Unit)
            },
            onError = onError
        )
    }

    /**
     * The API is chosen by the isLoggedInUser argument, not by allowAuthenticatedCalls. Both
     * branches treat a null body as UNKNOWN_SERVER_ERROR.
     */
    override fun getCommentsForTrail(
        isLoggedInUser: Boolean,
        trailId: Int,
        page: Int,
        onSuccess: (PagedData<TrailComment>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        if (isLoggedInUser) {
            // Get trail comments from authenticated endpoint if the user is logged in
            enqueue(
                bohApiAuthenticated.getCommentsForTrail(trailId, page),
                onSuccess = {
                    if (it != null) {
                        onSuccess(it)
                    } else {
                        onError(DataManagerError.UNKNOWN_SERVER_ERROR)
                    }
                },
                onError = onError
            )
        } else {
            // Get trail comments from unauthenticated endpoint if the user is not logged in
            enqueue(
                bohApiUnauthenticated.getCommentsForTrail(trailId, page),
                onSuccess = {
                    if (it != null) {
                        onSuccess(it)
                    } else {
                        onError(DataManagerError.UNKNOWN_SERVER_ERROR)
                    }
                },
                onError = onError
            )
        }
    }

    /**
     * The suspend lambda is picked before the dispatcher switch and invoked only inside it. A 2xx
     * with no body also becomes a failed Result holding HttpException, so an HttpException here
     * does not always mean a non-2xx status.
     */
    override suspend fun getCommentsForTrail(
        isLoggedInUser: Boolean,
        trailId: Int,
        page: Int
    ): Result<PagedData<TrailComment>> {
        val apiCall = if (isLoggedInUser) {
            suspend { bohApiAuthenticated.getCommentsForTrailThreaded(trailId, page) }
        } else {
            suspend { bohApiUnauthenticated.getCommentsForTrailThreaded(trailId, page) }
        }
        // Run the request on the IO dispatcher and wrap its outcome in a Result
        return withContext(Dispatchers.IO) {
            try {
                val response = apiCall()
                if (response.isSuccessful && response.body() != null) {
                    Result.success(response.body()!!)
                } else {
                    Result.failure(HttpException(response))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /**
     * sortProperty is forwarded unchanged, and the final argument is true for both APIs. As with
     * comments, isLoggedInUser rather than allowAuthenticatedCalls picks the API.
     */
    override fun getReviewsForTrail(
        isLoggedInUser: Boolean,
        trailId: Int,
        sortProperty: String,
        page: Int,
        onSuccess: (PagedData<TrailComment>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        if (isLoggedInUser) {
            // Get trail reviews from authenticated endpoint if the user is logged in
            enqueue(
                bohApiAuthenticated.getReviewsForTrail(trailId, sortProperty, page, true),
                onSuccess = {
                    if (it != null) {
                        onSuccess(it)
                    } else {
                        onError(DataManagerError.UNKNOWN_SERVER_ERROR)
                    }
                },
                onError = onError
            )
        } else {
            // Get trail reviews from unauthenticated endpoint if the user is not logged in
            enqueue(
                bohApiUnauthenticated.getReviewsForTrail(trailId, sortProperty, page, true),
                onSuccess = {
                    if (it != null) {
                        onSuccess(it)
                    } else {
                        onError(DataManagerError.UNKNOWN_SERVER_ERROR)
                    }
                },
                onError = onError
            )
        }
    }

    /**
     * Same outcome mapping as the comments variant, but without withContext, so the call runs on
     * the caller's dispatcher. A 2xx without a body yields HttpException.
     */
    override suspend fun getReviewsForTrail(
        isLoggedInUser: Boolean,
        trailId: Int,
        sortProperty: String,
        page: Int
    ): Result<PagedData<TrailComment>> {
        return try {
            val response = if (isLoggedInUser) {
                bohApiAuthenticated.getReviewsForTrailThreaded(trailId, sortProperty, page, true)
            } else {
                bohApiUnauthenticated.getReviewsForTrailThreaded(trailId, sortProperty, page, true)
            }

            if (response.isSuccessful && response.body() != null) {
                Result.success(response.body()!!)
            } else {
                Result.failure(HttpException(response))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The same endpoint serves comments and reviews, told apart by isReview. A success without a
     * body reports false instead of an error, so onSuccess(false) can mean either that no
     * achievement was added or that no body came back.
     */
    override fun createComment(
        trailId: Int,
        userId: Int,
        comment: String,
        isReview: Boolean,
        onSuccess: (Boolean) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        enqueue(
            bohApiAuthenticated.postCommentForTrail(
                TrailCommentBody(
                    trailId,
                    userId,
                    comment,
                    isReview
                )
            ),
            onSuccess = {
                onSuccess(it?.achievementWasAdded ?: false)
            },
            onError = onError
        )
    }

    /**
     * Likes a comment. The response body is ignored and success is reported as Unit.
     */
    override fun postCommentLike(commentId: Int, onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        enqueue(
            bohApiAuthenticated.postCommentLike(commentId),
            onSuccess = {
                onSuccess(Unit)
            },
            onError = onError
        )
    }

    /**
     * Removes a comment like, with the same Unit-on-success handling as postCommentLike.
     */
    override fun deleteCommentLike(commentId: Int, onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        enqueue(
            bohApiAuthenticated.deleteCommentLike(commentId),
            onSuccess = {
                onSuccess(Unit)
            },
            onError = onError
        )
    }

    /**
     * Arguments to enqueue are positional here: the call, then the success handler, then onError,
     * which receives failures directly.
     */
    override fun getAuthedEvent(id: Int, onSuccess: (Event) -> Unit, onError: (DataManagerError) -> Unit) {
        enqueue(bohApiAuthenticated.getAuthedEvent(id), { response ->
            response?.let {
                onSuccess(it)
            } ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR)
        }, onError)
    }

    /**
     * networkManager is an import alias of the same package-level executeApiCall that networkCall
     * names; it has nothing to do with this class.
     */
    override suspend fun getAuthedEvents(): Result<List<EventResponse>> = withContext(Dispatchers.IO) {
        networkManager { bohApiAuthenticated.getAuthedEventsThreaded() }
    }

    /**
     * Single-event suspend fetch on the authenticated API, using the same aliased helper inside
     * withContext on IO.
     */
    override suspend fun getAuthedEvent(id: Int): Result<EventResponse> = withContext(Dispatchers.IO) {
        networkManager { bohApiAuthenticated.getAuthedEventThreaded(id) }
    }

    /**
     * Event category types come from the unauthenticated API. A null body becomes
     * UNKNOWN_SERVER_ERROR.
     */
    override fun getEventCategoryTypes(onSuccess: (List<EventFilterResponse>) -> Unit, onError: (DataManagerError) -> Unit) {
        enqueue(bohApiUnauthenticated.getEventCategoryTypes(), { response ->
            response?.let {
                onSuccess(it)
            } ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR)
        }, onError)
    }

    /**
     * The method takes userId then eventId, but EventAttendanceBody is built with eventId first.
     * The response body is ignored.
     */
    override fun postEventAttendance(userId: Int, eventId: Int, onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        enqueue(bohApiAuthenticated.postEventAttendance(EventAttendanceBody(eventId, userId)), { onSuccess(Unit) }, onError)
    }

    /**
     * Sends the same EventAttendanceBody as postEventAttendance to the delete endpoint, so the
     * same argument order applies.
     */
    override fun deleteEventAttendance(userId: Int, eventId: Int, onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        enqueue(bohApiAuthenticated.deleteEventAttendance(EventAttendanceBody(eventId, userId)), { onSuccess(Unit) }, onError)
    }

    /**
     * isUseful is sent as the isUpvote field, and the response body is ignored.
     */
    override fun postReviewUsefulness(
        commentId: Int,
        userId: Int,
        isUseful: Boolean,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        enqueue(
            bohApiAuthenticated.postReviewUsefulness(
                TrailReviewUsefulnessBody(
                    userId = userId,
                    commentId = commentId,
                    isUpvote = isUseful
                )
            ),
            { onSuccess(Unit) },
            onError
        )
    }

    /**
     * allowAuthenticatedCalls picks the API. On success, the paged response is converted with
     * toPagePhotoData before delivery, and errors are forwarded unchanged.
     */
    override fun getApprovedPhotos(page: Int, onSuccess: (Page<PhotoData>) -> Unit, onError: (DataManagerError) -> Unit) {
        if (allowAuthenticatedCalls) {
            enqueue(bohApiAuthenticated.getApprovedPhotos(page), {
                it?.let { pagedResponse ->
                    onSuccess(pagedResponse.toPagePhotoData())
                } ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR)
            }, {
                onError(it)
            })
        } else {
            enqueue(bohApiUnauthenticated.getApprovedPhotos(page), {
                it?.let { pagedResponse ->
                    onSuccess(pagedResponse.toPagePhotoData())
                } ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR)
            }, {
                onError(it)
            })
        }
    }

    /**
     * Trail photos always come from the unauthenticated API. A null body becomes
     * UNKNOWN_SERVER_ERROR, not an empty page.
     */
    override fun getTrailPhotos(
        trailId: Int,
        page: Int,
        onSuccess: (Page<PhotoData>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        enqueue(
            bohApiUnauthenticated.getTrailPhotos(trailId, page),
            {
                it?.let {  pagedResponse ->
                    onSuccess(pagedResponse.toPagePhotoData())
                } ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR)
            },
            {
                onError(it)
            }
        )
    }

    /**
     * Inside runCatching, the return on the success path is a non-local return from this function,
     * skipping the code below. A non-2xx throws HttpException, and a 2xx with a null body falls
     * through to the IllegalStateException; runCatching turns both into a failed Result. No
     * dispatcher switch is made here.
     */
    override suspend fun getTrailPhotos(trailId: Int, page: Int): Result<Page<PhotoData>> {
        return runCatching {
            val response = bohApiUnauthenticated.getTrailPhotosThreaded(trailId, page)
            if (response.isSuccessful) {
                response.body()?.toPagePhotoData()
                    ?.let { return Result.success(it) }
            } else {
                throw HttpException(response)
            }
            throw IllegalStateException("Response body is null")
        }
    }

    /**
     * Photos of one user on one trail, fetched from the authenticated API and converted with
     * toPagePhotoData.
     */
    override fun getUserPhotos(
        userId: Int,
        trailId: Int,
        page: Int,
        onSuccess: (Page<PhotoData>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        enqueue(
            bohApiAuthenticated.getUserPhotos(userId, trailId, page),
            {
                it?.let { pagedResponse ->
                    onSuccess(pagedResponse.toPagePhotoData())
                } ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR)
            },
            {
                onError(it)
            }
        )
    }

    /**
     * Overload for a user's photos without a trail id, filtered by approvedOnly. The same
     * conversion and null-body handling apply.
     */
    override fun getUserPhotos(
        userId: Int,
        page: Int,
        approvedOnly: Boolean,
        onSuccess: (Page<PhotoData>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        enqueue(
            bohApiAuthenticated.getUserPhotos(userId, page, approvedOnly),
            {
                it?.let { pagedResponse ->
                    onSuccess(pagedResponse.toPagePhotoData())
                } ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR)
            },
            {
                onError(it)
            }
        )
    }

    /**
     * Builds a multipart request with two parts: JSON metadata holding userId, trailId and
     * caption, and the image under the form name file. The try block covers building and enqueuing
     * the request. Failures of the request itself arrive later through onError and bypass
     * logPhotoCrashBug.
     */
    override fun postPhoto(
        userId: Int,
        trailId: Int,
        caption: String,
        photoUri: Uri,
        contentResolver: ContentResolver,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        try {
            val properties = mapOf(
                "userId" to userId,
                "trailId" to trailId,
                "caption" to caption
            )
            val metaDataJson = JSONObject(properties)
            // The MIME type comes from the content resolver, which gives null for a Uri whose type
            // it doesn't know. That null is passed through to asRequestBody.
            val mimeType = contentResolver.getType(photoUri)?.toMediaTypeOrNull()
            val requestBody = photoUri.asRequestBody(contentResolver, mimeType)
            // The file name is the Uri's path, which for a content Uri is not a real file path and
            // may be null.
            val multiPart = MultipartBody.Part.createFormData("file", photoUri.path, requestBody)
            // The metadata JSON is sent as a text part declared as multipart/form-data.
            val metaData = metaDataJson.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())

            enqueue(
                bohApiAuthenticated.postPhoto(metaData, multiPart),
                onSuccess =  { onSuccess(Unit) },
                onError = {
                    onError(it)
                }
            )
        } catch (ex: Exception) {
            // Any exception while opening or reading the photo, building the parts or enqueuing is
            // logged with the Uri text and reported as UNKNOWN.
            loggingManager.logPhotoCrashBug(ex, photoUri.toString())
            onError(DataManagerError.UNKNOWN)
        }
    }

    /*
     * Network calls for user profiles, profile photos and likes, and trail, trail weather
     * and leaderboard lookups.
     */
	/* User Profile */

    override fun postProfileUpdate(
        userId: Int,
        firstName: String,
        lastName: String,
        proposedUserPhotoUri: Uri?,
        contentResolver: ContentResolver?,
        onSuccess: (UserProfileUpdateResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // Only the names are sent as JSON fields; the photo, if any, goes as a separate file part.
        val profileDetailsMap = mapOf(
                                       "profileFirstName" to firstName,
                                       "profileLastName" to lastName
                                     )

        val profileDetails = JSONObject(profileDetailsMap)

        try {
            // The photo part is built only when both the Uri and the resolver are non-null.
            // Otherwise a null part is passed to postUserProfileUpdate.
            val photoPart: MultipartBody.Part? =
        	if (proposedUserPhotoUri != null && contentResolver != null) {
		        val photoBody = proposedUserPhotoUri.asRequestBody(
				        contentResolver, contentResolver.getType(proposedUserPhotoUri)?.toMediaTypeOrNull()
		        )

		        // The image goes under the form name userImageFile, with the Uri path as file
		        // name, rather than the name file used for trail and vehicle photos.
		        MultipartBody.Part.createFormData(
				        name = "userImageFile",
				        filename = proposedUserPhotoUri.path,
				        body = photoBody
		        )
	        } else {
        		null
	        }

            // Same multipart/form-data text part as the photo metadata in postPhoto.
            val requestBody = profileDetails.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())

            bohApiAuthenticated.postUserProfileUpdate(userId, requestBody, photoPart).enqueue(
                    { response ->
                        if (response != null)
                        {
                            // The whole response is written to the debug log before delivery.
                            Timber.d("Profile API Success $response")
                            onSuccess(response)
                        }
                        else onError(DataManagerError.UNKNOWN_SERVER_ERROR)
                    },
                    { error -> onError(error) })
        } catch (e: Exception) {
        	// Failures while building the request, such as reading the photo, become UNKNOWN.
        	// Unlike postPhoto, nothing is logged.
        	onError(DataManagerError.UNKNOWN)
        }
    }

    /**
     * Returns the current profile, while getUserProfileProposed below fetches the proposed one
     * from a separate endpoint. Both report a null body as UNKNOWN_SERVER_ERROR.
     */
    override fun getUserProfile(
        userId: Int,
        onSuccess: (UserProfile) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        bohApiAuthenticated.getUserProfile(userId).enqueue(
                { response -> if (response != null) onSuccess(response) else onError(DataManagerError.UNKNOWN_SERVER_ERROR)},
                onError
                                                          )
    }

    override fun getUserProfileProposed(
        userId: Int,
        onSuccess: (UserProfile) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        bohApiAuthenticated.getUserProfileProposed(userId).enqueue(
            { response -> if (response != null) onSuccess(response) else onError(DataManagerError.UNKNOWN_SERVER_ERROR)},
            onError
        )
    }

    /**
     * The flag travels as a call argument. The response body is ignored and success reports Unit.
     */
    override fun putUserProfilePublicStatus(
        userId: Int,
        isPublicProfile: Boolean,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        bohApiAuthenticated.putUserProfilePublicStatus(userId, isPublicProfile).enqueue(
            {
                onSuccess(Unit)
            },
            { error -> onError(error) }
        )
    }

    /* Photos */
    
    override fun deletePhoto(mediaId: Long, onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        // Deletes a photo by media id. The body is ignored and errors are forwarded unchanged.
        bohApiAuthenticated.deletePhoto(mediaId).enqueue(
            {
                onSuccess(Unit)
            },
            { error -> onError(error) }
        )
    }

    /**
     * Likes a photo by media id; deletePhotoLike removes it the same way.
     */
    override fun postPhotoLike(mediaId: Long, onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        bohApiAuthenticated.postPhotoLike(mediaId).enqueue(
            {
                onSuccess(Unit)
            },
            { error -> onError(error) }
        )
    }

    override fun deletePhotoLike(mediaId: Long, onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        bohApiAuthenticated.deletePhotoLike(mediaId).enqueue(
            { onSuccess(Unit) },
            { error -> onError(error) }
        )
    }

    /* Trails */

    override fun getTrail(trailId: Int, onSuccess: (Trail) -> Unit, onError: (DataManagerError) -> Unit) {
		// Trail lookup on the unauthenticated API. A null body becomes UNKNOWN_SERVER_ERROR.
		bohApiUnauthenticated.getTrail(trailId).enqueue(
			{ trail -> if (trail != null) onSuccess(trail) else onError(DataManagerError.UNKNOWN_SERVER_ERROR) },
			onError
		)
    }

    // A failed response or a missing body becomes a failed Result holding the HttpException.
    override suspend fun getTrail(trailId: Int): Result<Trail> = withContext(
		Dispatchers.IO) { networkCall { bohApiUnauthenticated.getTrailThreaded(trailId) } }

    /**
     * Only the body is checked. Any response without a body, whatever its status, makes
     * requireNotNull throw IllegalArgumentException, which runCatching returns as the failure. For
     * example, a 500 reply has a null body and yields that failure, not an HttpException.
     */
    override suspend fun getTrails(): Result<List<Trail>> = withContext(
		Dispatchers.IO) { runCatching { requireNotNull(bohApiUnauthenticated.getTrailsThreaded().body()) } }

    /**
     * Callback form of the trail list, with null bodies reported as UNKNOWN_SERVER_ERROR.
     */
    override fun getTrails(onSuccess: (List<Trail>) -> Unit, onError: (DataManagerError) -> Unit) {
		bohApiUnauthenticated.getTrails().enqueue(
			{ trails -> if (trails != null) onSuccess(trails) else onError(DataManagerError.UNKNOWN_SERVER_ERROR) },
			onError
		)
    }

    /**
     * Weather for one trail from the unauthenticated API. A null body becomes
     * UNKNOWN_SERVER_ERROR.
     */
    override fun getTrailWeather(trailId: Int, onSuccess: (TrailWeather) -> Unit, onError: (DataManagerError) -> Unit) {
		bohApiUnauthenticated.getTrailWeather(trailId).enqueue(
			{ trailWeather ->
				if (trailWeather != null) onSuccess(trailWeather) else onError(
					DataManagerError.UNKNOWN_SERVER_ERROR
				)
			},
			onError
		)
    }

    /**
     * Same body-only check as getTrails, so a non-2xx reply ends as IllegalArgumentException
     * inside the failed Result.
     */
    override suspend fun getTrailWeather(trailId: Int): Result<TrailWeather> = withContext(
		Dispatchers.IO) { runCatching { requireNotNull(bohApiUnauthenticated.getTrailWeatherThreaded(trailId).body()) } }

    /**
     * Trail leaderboard entries from the unauthenticated API. A null body becomes
     * UNKNOWN_SERVER_ERROR.
     */
    override fun getTrailLeaderboard(trailId: Int, onSuccess: (List<LeaderboardEntry>) -> Unit, onError: (DataManagerError) -> Unit) {
        bohApiUnauthenticated.getTrailLeaderboard(trailId).enqueue(
            { leaderboardEntries -> if (leaderboardEntries != null) onSuccess(leaderboardEntries) else onError(DataManagerError.UNKNOWN_SERVER_ERROR)},
            onError
        )
    }

    /**
     * Creates a rating with the post call, while updateRatingForTrail sends the same body with the
     * put call. Both ignore the response body and report true on success.
     */
    override fun createRatingForTrail(trailId: Int, userId: Int, rating: Int,
                                      onSuccess: (Boolean) -> Unit,
                                      onError: (DataManagerError) -> Unit) {
        bohApiAuthenticated.postTrailRating(TrailRatingBody(trailId, userId, rating)).enqueue({
            onSuccess.invoke(true)
        }, onError)
    }

    override fun updateRatingForTrail(trailId: Int, userId: Int, rating: Int,
                                      onSuccess: (Boolean) -> Unit,
                                      onError: (DataManagerError) -> Unit) {
        bohApiAuthenticated.putTrailRating(TrailRatingBody(trailId, userId, rating)).enqueue({
            onSuccess.invoke(true)
        }, onError)
    }

    /**
     * Fetches the user's rating for a trail. A null body becomes UNKNOWN_SERVER_ERROR, and a
     * failure is logged at info level before being forwarded.
     */
    override fun getRatingForTrail(trailId: Int, userId: Int,
                                   onSuccess: (TrailRatingBody) -> Unit,
                                   onError: (DataManagerError) -> Unit) {
        bohApiAuthenticated.getTrailRating(trailId, userId).enqueue({
            it?.let {
                onSuccess.invoke(it)
            } ?: run {
                onError.invoke(DataManagerError.UNKNOWN_SERVER_ERROR)
            }
        }, {
            Timber.i("Get Trail Rating failed")
            onError.invoke(it)
        })
    }

    /**
     * Per-user trail set from the authenticated API. A 2xx without a body is returned as
     * HttpException, like a failed status.
     */
    override suspend fun getTrailSet(trailSetId: Int, userId: Int): Result<TrailSetResponse> {
        val call: suspend () -> Response<TrailSetResponse> = {
            bohApiAuthenticated.getTrailSetByUser(trailSetId, userId)
        }
        // The request runs on the IO dispatcher and its response is wrapped in a Result
        return withContext(Dispatchers.IO) {
            try {
                val response = call()
                if (response.isSuccessful && response.body() != null) {
                    Result.success(response.body()!!)
                } else {
                    Result.failure(HttpException(response))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /**
     * Suspend form of getRatingForTrail. The request runs inside withContext on IO, and a missing
     * body or a non-2xx fails with HttpException.
     */
    override suspend fun getRatingForTrail(trailId: Int, userId: Int): Result<TrailRatingBody> {
        val call: suspend () -> Response<TrailRatingBody> = {
            bohApiAuthenticated.getTrailRatingThreaded(trailId, userId)
        }
        return withContext(Dispatchers.IO) {
            try {
                val response = call()
                if (response.isSuccessful && response.body() != null) {
                    Result.success(response.body()!!)
                } else {
                    Result.failure(HttpException(response))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /**
     * The token is wrapped in UserProfileRequest and posted through the authenticated API. A null
     * body becomes UNKNOWN_SERVER_ERROR.
     */
    override fun postUser(token: String, onSuccess: (User) -> Unit, onError: (DataManagerError) -> Unit) {
        bohApiAuthenticated.postUser(UserProfileRequest(token)).enqueue({
            it?.let {
                onSuccess.invoke(it)
            } ?: onError.invoke(DataManagerError.UNKNOWN_SERVER_ERROR)
        }, onError)
    }

    /**
     * The auth string is handed straight to the unauthenticated API's postUser instead of being
     * wrapped in a request body.
     */
    override fun postUserWithManualAuth(auth: String, onSuccess: (User) -> Unit, onError: (DataManagerError) -> Unit) {
        bohApiUnauthenticated.postUser(auth).enqueue({
            it?.let {
                onSuccess.invoke(it)
            } ?: onError.invoke(DataManagerError.UNKNOWN_SERVER_ERROR)
        }, onError)
    }

    /**
     * Requests a verification email. The response body is ignored and success reports Unit.
     */
    override fun postEmailVerificationRequest(email: String, onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        bohApiUnauthenticated.postEmailVerificationRequest(EmailVerificationBody(email)).enqueue({
            onSuccess.invoke(Unit)
        }, onError)
    }

    /**
     * Callback form of user info. A null body becomes UNKNOWN_SERVER_ERROR.
     */
    override fun getUserInfo(userId: Int, onSuccess: (UserInfo) -> Unit, onError: (DataManagerError) -> Unit) {
        bohApiAuthenticated.getUserInfo(userId).enqueue({
            it?.let {
                onSuccess.invoke(it)
            } ?: onError.invoke(DataManagerError.UNKNOWN_SERVER_ERROR)
        }, onError)
    }

    /**
     * Expression-bodied try on the caller's dispatcher. Thrown exceptions that
     * isNetworkConnectionError recognises become DataManagerException(NO_NETWORK_CONNECTION), and
     * any others pass through unchanged as the failure.
     */
    override suspend fun getUserInfo(userId: Int): Result<UserInfo> = try {
        val response = bohApiAuthenticated.getUserInfoThreaded(userId)
        if (response.isSuccessful && response.body() != null) {
            Result.success(response.body()!!)
        } else {
            // For error responses, we still fail
            Result.failure(HttpException(response))
        }
    } catch (e: Exception) {
        if (e.isNetworkConnectionError()) {
            Timber.e(e, "Network connection error while fetching activity data")
            Result.failure(DataManagerException(DataManagerError.NO_NETWORK_CONNECTION))
        } else {
            Result.failure(e)
        }
    }

    /**
     * The call runs inside withContext on IO. A non-2xx or a missing body fails with
     * HttpException, and thrown exceptions become the failure unchanged.
     */
    override suspend fun getUserBadges(userId: Int): Result<List<Badge>> {
        val call: suspend () -> Response<List<Badge>> = {
            bohApiAuthenticated.getUserBadgesThreaded(userId)
        }
        return withContext(Dispatchers.IO) {
            try {
                val response = call()
                if (response.isSuccessful && response.body() != null) {
                    Result.success(response.body()!!)
                } else {
                    Result.failure(HttpException(response))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /**
     * Fetches a list of [Badge]s which a [User] of [userId] has achieved from the API
     * @param userId The [User] id to load badges for
     * @return [onSuccess] and a List of [Badge]s on success, [onError] on failure
     */
    override fun getUserBadges(
        userId: Int,
        onSuccess: (List<Badge>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // UNKNOWN_SERVER_ERROR here is the imported DataManagerError constant, the same value
        // written out in full elsewhere in this class.
        enqueue(
            call = bohApiAuthenticated.getUserBadges(userId),
            onSuccess = { badges ->
                badges?.let {
                    onSuccess(it)
                } ?: onError(UNKNOWN_SERVER_ERROR)
            },
            onError = onError
        )
    }

    /**
     * Fetches a User Badges [BadgeOrderStatusResponse] for a given [trailId]
     * @param userId The [User] id to load badges for
     * @param trailId The Trail id to load order status for
     * @return [onSuccess] and [BadgeOrderStatusResponse] on success, [onError] on failure
     */
    override fun getUserBadgeOrderStatus(
        userId: Int,
        trailId: Int,
        onSuccess: (BadgeOrderStatusResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        enqueue(
            call = bohApiAuthenticated.getUserBadgeOrderStatus(userId, trailId),
            onSuccess = { badgeOrderStatusResponse ->
                badgeOrderStatusResponse?.let {
                    onSuccess(it)
                } ?: onError(UNKNOWN_SERVER_ERROR)
            },
            onError = onError
        )
    }

    /**
     * Fetches a User Badges [BadgeOrderStatusResponse] for a given [eventId]
     * @param userId The [User] id to load badges for
     * @param eventId The event id to load order status for
     * @return [onSuccess] and [BadgeOrderStatusResponse] on success, [onError] on failure
     */
    override fun getUserBadgeOrderStatusForEvents(
        userId: Int,
        eventId: Int,
        onSuccess: (BadgeOrderStatusResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        enqueue(
            call = bohApiAuthenticated.getUserBadgeOrderStatusForEvents(userId, eventId),
            onSuccess = { badgeOrderStatusResponse ->
                badgeOrderStatusResponse?.let {
                    onSuccess(it)
                } ?: onError(UNKNOWN_SERVER_ERROR)
            },
            onError = onError
        )
    }

    /**
     * Fetches the current user's vehicles as [VehicleResponse]s from the API
     * @return [onSuccess] and List<[VehicleResponse]> on success, [onError] on failure
     */
    override fun getMyVehicle(
        onSuccess: (List<VehicleResponse>?) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // onSuccess takes a nullable list and is passed to enqueue directly, so a 2xx without a
        // body reaches the caller as null instead of becoming an error.
        enqueue(
            call = bohApiAuthenticated.getMyVehicle(),
            onSuccess = onSuccess,
            onError = onError
        )
    }

    /**
     * Fetches a [Vehicle] for a given [userId] from the API
     * @param userId The [User] id to load vehicle for
     * @see enqueue
     * @return [onSuccess] and [Vehicle] on success, [onError] on failure
     */
    override fun getVehicle(
        userId: Int,
        onSuccess: (Vehicle) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // A successful response with a null body is turned into UNKNOWN_SERVER_ERROR.
        enqueue(
            call = bohApiAuthenticated.getVehicle(userId),
            onSuccess = { vehicle -> vehicle?.let(onSuccess) ?: onError(UNKNOWN_SERVER_ERROR) },
            onError = onError
        )
    }

    /**
     * Fetches a [Vehicle] for a given [userId] from the API
     * @param userId The [User] id to load vehicle for
     * @return [Result] holding the [Vehicle] on success, or a failure for a null body or an HTTP error
     */
    override suspend fun getVehicle(
        userId: Int
    ): Result<Vehicle> {
        // Nothing here catches exceptions, so a transport failure is thrown to the caller rather
        // than returned as a failed Result. There is also no switch to the IO dispatcher.
        val response = bohApiAuthenticated.getVehicleThreaded(userId)
        return if (response.isSuccessful) {
            response.body()?.let {
                Result.success(it)
            } ?: Result.failure(NullPointerException("Response body is null"))
        } else {
            Result.failure(HttpException(response))
        }
    }

    /**
     * Sends a request to update a users [Vehicle]
     * @param userId The [User] id to load vehicle for
     * @param vin The Vehicle Identification Number
     * @param year The Vehicle Year
     * @param vehicleModelId The Vehicle Model Id
     * @param ev If the [Vehicle] is an Electric Vehicle
     * @see enqueue
     * @return [onSuccess] and [Vehicle] on success, [onError] on failure
     */
    override fun updateVehicle(
        userId: Int,
        vin: String?,
        year: Int?,
        vehicleModelId: Int?,
        ev: Boolean?,
        photoUri: Uri?,
        contentResolver: ContentResolver,
        onSuccess: (Vehicle) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // Only optional fields that are non-null are added, so a null field is left out of the
        // JSON. For example, userId 7 and year 2020 with everything else null gives
        // {"userId":7,"year":2020}.
        val rawValues = mutableMapOf<String, Any?>().apply {
            put("userId", userId)
            vin?.let { put("vin", it) }
            year?.let { put("year", it) }
            vehicleModelId?.let { put("vehicleModelId", it) }
            ev?.let { put("ev", it) }
        }
        try {
            // The cast hands JSONObject the plain Map type its constructor takes.
            val json = JSONObject(rawValues as Map<*, *>).toString()
            val requestBody = json.toRequestBody("multipart/form-data".toMediaTypeOrNull())

            // If photoUri is not null, we need to upload it as a file
            photoUri?.let {
                val imageRequestBody = it.asRequestBody(
                    contentResolver,
                    contentResolver.getType(it)?.toMediaTypeOrNull()
                )
                // The image goes under the form name file, with the Uri path as file name, and is
                // sent together with the JSON part in one request.
                val imageMultipart = MultipartBody.Part.createFormData("file", it.path, imageRequestBody)

                enqueue(
                    call = bohApiAuthenticated.postUpdateVehicle(
                        updateVehicleRequestBody = requestBody,
                        image = imageMultipart
                    ),
                    onSuccess = { vehicle ->
                        vehicle?.let {
                            onSuccess(it)
                        } ?: onError(UNKNOWN_SERVER_ERROR)
                    },
                    onError = onError
                )
            } ?: run {
                // Without a photo, only the JSON part is sent. Success handling is the same in
                // both branches.
                enqueue(
                    call = bohApiAuthenticated.postUpdateVehicle(
                        updateVehicleRequestBody = requestBody
                    ),
                    onSuccess = { vehicle ->
                        vehicle?.let {
                            onSuccess(it)
                        } ?: onError(UNKNOWN_SERVER_ERROR)
                    },
                    onError = onError
                )
            }
        } catch (e: Exception) {
            // Exceptions thrown while building the parts, such as failing to read the photo, end
            // as UNKNOWN without being logged.
            onError(DataManagerError.UNKNOWN)
        }
    }

    /**
     * Sends a delete request for a users [Vehicle]
     * @param vehicleId The [Vehicle] id to delete
     * @see enqueue
     * @return [onSuccess] and [Unit] on success, [onError] on failure
     */
    override fun deleteVehicle(
        vehicleId: Int,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // Deletes by vehicle id. The body is ignored and success is reported as Unit.
        enqueue(
            call = bohApiAuthenticated.deleteVehicle(vehicleId = vehicleId),
            onSuccess = { onSuccess(Unit) },
            onError = onError
        )
    }

    /**
     * Updates a Vehicles Modifications
     * @param vehicleId The [Vehicle] id to update
     * @param vehicleMods List of Vehicle Modifications to add to the [Vehicle]
     * @return [onSuccess] and [Unit] on success, [onError] on failure
     */
    override fun updateVehicleModifications(
        vehicleId: Int,
        vehicleMods: List<Int>,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // The modification ids are sent as given, together with the vehicle id, in one body; an
        // empty list is sent as well.
        enqueue(
            call = bohApiAuthenticated.postAddVehicleModifications(
                vehicleModificationsBody = VehicleModificationsBody(
                    vehicleId = vehicleId,
                    modificationIds = vehicleMods
                )
            ),
            onSuccess = { onSuccess(Unit) },
            onError = onError
        )
    }

    /**
     * Fetches a List of [VehicleYear] from the API
     * @return [onSuccess] and List<[VehicleYear]> on success, [onError] on failure
     */
    override fun getVehicleYears(
        onSuccess: (List<VehicleYear>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // Vehicle years come from the unauthenticated API. A null body becomes
        // UNKNOWN_SERVER_ERROR.
        enqueue(
            call = bohApiUnauthenticated.getVehicleYears(),
            onSuccess = { vehicleYears ->
                vehicleYears?.let {
                    onSuccess(it)
                } ?: onError(UNKNOWN_SERVER_ERROR)
            },
            onError = onError
        )
    }

    /**
     * Fetches a List of [VehicleModel] from the API
     * @return [onSuccess] and List<[VehicleModel]> on success, [onError] on failure
     */
    override fun getVehicleModels(
        onSuccess: (List<VehicleModel>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        enqueue(
            call = bohApiUnauthenticated.getVehicleModels(),
            onSuccess = { vehicleModels ->
                vehicleModels?.let { modelsList ->
                    val newModels = modelsList.map {
                        // Each API item is mapped into the app's VehicleModel, copying the id and
                        // taking the name from vehicleModelName. List order is kept.
                        VehicleModel(
                            vehicleModelId = it.vehicleModelId,
                            name = it.vehicleModelName
                        )
                    }
                    onSuccess(newModels)
                } ?: onError(UNKNOWN_SERVER_ERROR)
            },
            onError = onError
        )
    }

    /**
     * Fetches a List of [VehicleModCategory] from the API
     * @return [onSuccess] and List<[VehicleModCategory]> on success, [onError] on failure
     */
    override fun getVehicleModCategories(
        onSuccess: (List<VehicleModCategory>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // Modification categories from the unauthenticated API. A null body becomes
        // UNKNOWN_SERVER_ERROR.
        enqueue(
            call = bohApiUnauthenticated.getVehicleModCategories(),
            onSuccess = { modCategories ->
                modCategories?.let {
                    onSuccess(it)
                } ?: onError(UNKNOWN_SERVER_ERROR)
            },
            onError = onError
        )
    }

    /**
     * Fetches a List of [Modification] from the API
     * @return [onSuccess] and List<[Modification]> on success, [onError] on failure
     */
    override fun getVehicleModifications(
        onSuccess: (List<Modification>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // The modification list, also from the unauthenticated API. A null body becomes
        // UNKNOWN_SERVER_ERROR.
        enqueue(
            call = bohApiUnauthenticated.getVehicleModifications(),
            onSuccess = { modifications ->
                modifications?.let {
                    onSuccess(it)
                } ?: onError(UNKNOWN_SERVER_ERROR)
            },
            onError = onError
        )
    }

    /**
     * Removes a trail from the user's favorites; postUserFavoriteTrail adds it with the same
     * arguments. Both ignore the response body.
     */
    override fun deleteUserFavoriteTrail(
        userId: Int,
        trailId: Int,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        enqueue(
            call = bohApiAuthenticated.deleteUserFavoriteTrail(userId = userId, trailId = trailId),
            onSuccess = { onSuccess(Unit) },
            onError = onError
        )
    }

    override fun postUserFavoriteTrail(
        userId: Int,
        trailId: Int,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        enqueue(
            call = bohApiAuthenticated.postUserFavoriteTrail(userId = userId, trailId = trailId),
            onSuccess = { onSuccess(Unit) },
            onError = onError
        )
    }

    /**
     * The suggestion object is sent as is through the authenticated API, and success reports Unit.
     */
    override fun postTrailSuggestion(
        trailSuggestion: TrailSuggestion,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        enqueue(
            call = bohApiAuthenticated.postTrailSuggestion(trailSuggestion = trailSuggestion),
            onSuccess = { onSuccess(Unit) },
            onError = onError
        )
    }

    /**
     * Uses the separate app-update API. A missing body is reported as APP_UPGRADE_STATUS_ERROR
     * rather than UNKNOWN_SERVER_ERROR.
     */
    override fun getAppUpdateData(
        onSuccess: (AppUpdateResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        enqueue(
            call = appUpdateApi.getAppUpdate(),
            onSuccess = { appUpdateResponse ->
                appUpdateResponse?.let {
                    onSuccess(it)
                } ?: onError(APP_UPGRADE_STATUS_ERROR)
            },
            onError = onError
        )
    }

    override fun getLeaderboardMonth(
        isLoggedInUser: Boolean,
        month: Int,
        year: Int,
        sort: String,
        trailId: Int?,
        onSuccess: (ApiLeaderboardResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // The authenticated API is used only when the caller says the user is logged in and
        // allowAuthenticatedCalls is also true. For example, a logged-in user before the flag is
        // set is served by the unauthenticated API. trailId may be null and is forwarded as is.
        if (isLoggedInUser && allowAuthenticatedCalls) {
            enqueue(
                call = bohApiAuthenticated.getLeaderboardDataMonth(month, year, sort, trailId),
                onSuccess = { leaderboardList ->
                    leaderboardList?.let {
                        onSuccess(it)
                    } ?: onError(UNKNOWN_SERVER_ERROR)
                },
                onError = onError
            )
        } else {
            enqueue(
                call = bohApiUnauthenticated.getLeaderboardDataMonth(month, year, sort, trailId),
                onSuccess = { leaderboardList ->
                    leaderboardList?.let {
                        onSuccess(it)
                    } ?: onError(UNKNOWN_SERVER_ERROR)
                },
                onError = onError
            )
        }
    }

    /**
     * Same API choice as getLeaderboardMonth. The API call takes sort, pageSize and trailId, a
     * different order from this method's parameters.
     */
    override fun getLeaderboardOverall(
        isLoggedInUser: Boolean,
        sort: String,
        trailId: Int?,
        pageSize: Int?,
        onSuccess: (ApiLeaderboardResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        if (isLoggedInUser && allowAuthenticatedCalls) {
            enqueue(
                call = bohApiAuthenticated.getLeaderboardData(sort, pageSize, trailId),
                onSuccess = { leaderboardList ->
                    leaderboardList?.let {
                        onSuccess(it)
                    } ?: onError(UNKNOWN_SERVER_ERROR)
                },
                onError = onError
            )
        } else {
            enqueue(
                call = bohApiUnauthenticated.getLeaderboardData(sort, pageSize, trailId),
                onSuccess = { leaderboardList ->
                    leaderboardList?.let {
                        onSuccess(it)
                    } ?: onError(UNKNOWN_SERVER_ERROR)
                },
                onError = onError
            )
        }
    }

    override suspend fun getLeaderboardOverall(
        isLoggedInUser: Boolean,
        sort: String?,
        trailId: Int?,
        pageSize: Int?
    ): Result<ApiLeaderboardResponse>{
        // The API is picked before switching to the IO dispatcher
        val call: suspend () -> Response<ApiLeaderboardResponse> =
            if (isLoggedInUser && allowAuthenticatedCalls){
                {
                    bohApiAuthenticated.getLeaderboardDataThreaded(sort, pageSize, trailId)
                }
            } else {
                {
                    bohApiUnauthenticated.getLeaderboardDataThreaded(sort, pageSize, trailId)
                }
            }
        return withContext(Dispatchers.IO){
            // Turns the HTTP response into a Result
            runCatching {
                val response = call()
                val body = response.body()
                // A 2xx without a body also throws HttpException, built from a successful
                // response, so runCatching returns it as the failure alongside real HTTP errors.
                if (response.isSuccessful && body != null) body else throw HttpException(response)
            }
        }
    }

    /**
     * Any success reports true, whatever the response holds, and errors are forwarded as received.
     */
    override fun deleteUserAccount(
        userId: Int,
        onSuccess: (Boolean) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        bohApiAuthenticated.deleteUserAccount(
            userId = userId
        ).enqueue(onSuccess = {
            onSuccess(true)
        }, onError= { returnedError ->
            onError(returnedError)
        })
    }

    /**
     * Both the list and the callback type are nullable, so a 2xx without a body reaches onSuccess
     * as null. Errors go to onError.
     */
    override fun getAnnouncements(
        onSuccess: (List<Announcement>?) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        bohApiUnauthenticated.getAnnouncements().enqueue(
            onSuccess = {
                onSuccess(it)
            },
            onError = {
                onError(it)
            }
        )
    }

    /**
     * There is no error callback: every outcome ends in onSuccess, with the server list, possibly
     * null, on success.
     */
    override fun getAnnouncementCategories(onSuccess: (List<AnnouncementCategory>?) -> Unit) {
        bohApiUnauthenticated.getAnnouncementCategories().enqueue(
            onSuccess = {
                onSuccess(it)
            },
            onError = {
                // On failure the built-in categories are delivered instead
                val categories = listOf(
                    AnnouncementCategory(0L, 4, "Event News", "https://assets.example/icon_announcement_event.png"),
                    AnnouncementCategory(0L, 2, "Feature Launch/Update", "https://assets.example/icon_announcement_feature.png"),
                    AnnouncementCategory(0L, 1, "General Announcement", "https://assets.example/icon_announcement_general.png"),
                    AnnouncementCategory(0L, 3, "Trail News", "https://assets.example/icon_announcement_trail.png"),
                )
                onSuccess(categories)

            }
        )
    }

    override fun reportUser(
        userId: Int,
        reason: String?,
        onSuccess: (UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // A null reason is still wrapped in ActionReasonBody, and a null response body becomes
        // UNKNOWN_SERVER_ERROR. blockUser, flagPhoto and flagCommentOrReview below follow the same
        // pattern.
        bohApiAuthenticated.reportUser(
            userId = userId,
            reason = ActionReasonBody(reason = reason)
        ).enqueue(onSuccess = { it?.let(onSuccess) ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR) }, onError = onError)
    }

    override fun blockUser(
        userId: Int,
        reason: String?,
        onSuccess: (UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // Same handling as reportUser, but on the block endpoint; the UgcResponse is passed on.
        bohApiAuthenticated.blockUser(
            userId = userId,
            reason = ActionReasonBody(reason = reason)
        ).enqueue(onSuccess = { it?.let(onSuccess) ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR) }, onError = onError)
    }

    override fun flagPhoto(
        photoId: Int,
        reason: String?,
        onSuccess: (UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        bohApiAuthenticated.flagPhoto(
            photoId = photoId,
            reason = ActionReasonBody(reason = reason)
        ).enqueue(onSuccess = { it?.let(onSuccess) ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR) }, onError = onError)
    }

    override fun flagCommentOrReview(
        commentId: Int,
        reason: String?,
        onSuccess: (UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        bohApiAuthenticated.flagCommentOrReview(
            commentId = commentId,
            reason = ActionReasonBody(reason = reason)
        ).enqueue(onSuccess = { it?.let(onSuccess) ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR) }, onError = onError)
    }

    override fun getAllNativeLands(
        onSuccess: (List<NativeLand>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // Native lands list from the unauthenticated API. A null body becomes
        // UNKNOWN_SERVER_ERROR.
        bohApiUnauthenticated.getNativeLands().enqueue(
            onSuccess = { it?.let(onSuccess) ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR) },
            onError = onError
        )
    }

    /**
     * Suspend form with the same 2xx-and-body check as getLeaderboardOverall. The request runs on
     * the IO dispatcher.
     */
    override suspend fun getAllNativeLands(): Result<List<NativeLand>> {
        val call: suspend () -> Response<List<NativeLand>> = {
            bohApiUnauthenticated.getNativeLandsThreaded()
        }
        return withContext(Dispatchers.IO) {
            // Turns the HTTP response into a Result
            runCatching {
                val response = call()
                val body = response.body()
                if (response.isSuccessful && body != null) body else throw HttpException(response)
            }
        }
    }

    /**
     * Awards for a user from the authenticated API, turned into a Result the same way.
     */
    override suspend fun getUserAwards(userId: Int): Result<List<AwardResponse>> {
        val call: suspend () -> Response<List<AwardResponse>> = {
            bohApiAuthenticated.getAwards(userId = userId)
        }
        return withContext(Dispatchers.IO) {
            // Turns the HTTP response into a Result
            runCatching {
                val response = call()
                val body = response.body()
                if (response.isSuccessful && body != null) body else throw HttpException(response)
            }
        }
    }

    /**
     * executeApiCall here resolves to the private inline member below, not to the package-level
     * function imported under aliases, because a member of the class takes precedence over a
     * top-level function of the same name.
     */
    override suspend fun getPointsTable(): Result<List<PointsTableRowResponse>> = executeApiCall {
        bohApiAuthenticated.getPointsTable()
    }

    /**
     * Posts a share and returns the server's ShareResponse through the same helper.
     */
    override suspend fun postShare(): Result<ShareResponse> = executeApiCall {
        bohApiAuthenticated.postShare()
    }

    override suspend fun getUserMapDestinations(userId: Int): Result<List<MapDestinationResponse>> = executeApiCall {
        bohApiAuthenticated.getMapDestinations(userId)
    }

    override suspend fun getRanks(): Result<List<RankResponse>> = executeApiCall {
        bohApiAuthenticated.getRanks()
    }

    // Runs the API call on the IO dispatcher and wraps the response body in a Result
    private suspend inline fun <reified T> executeApiCall(noinline apiCall: suspend () -> Response<T>): Result<T> = withContext(Dispatchers.IO) {
        // There is no try/catch, so a transport exception thrown by apiCall escapes withContext to
        // the caller instead of becoming a failed Result.
        val response = apiCall()
        if (response.isSuccessful) {
            // A 2xx without a body makes requireNotNull throw IllegalArgumentException, which also
            // escapes rather than being returned.
            Result.success(requireNotNull(response.body()))
        } else {
            // For a non-2xx, the failure's message is the error body text, or "Unknown error" when
            // there is none. For example, a 404 whose body is the text not found yields
            // Exception("not found"). The HTTP code itself is not kept.
            Result.failure(
                Exception(response.errorBody()?.string() ?: "Unknown error")
            )
        }
    }

    /**
     * Authenticated event list, while getEvents below fetches the list from the unauthenticated
     * API. Both turn a null body into UNKNOWN_SERVER_ERROR.
     */
    override fun getAuthedEvents(onSuccess: (List<Event>) -> Unit, onError: (DataManagerError) -> Unit) {
        enqueue(bohApiAuthenticated.getAuthedEvents(), { response ->
            response?.let { onSuccess(it) } ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR)
        }, onError)
    }

    override fun getEvents(onSuccess: (List<Event>) -> Unit, onError: (DataManagerError) -> Unit) {
        enqueue(bohApiUnauthenticated.getEvents(), { response ->
            response?.let { onSuccess(it) } ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR)
        }, onError)
    }

    /**
     * Single event by id from the unauthenticated API, with the same null-body rule.
     */
    override fun getEvent(eventId: Int, onSuccess: (Event) -> Unit, onError: (DataManagerError) -> Unit) {
        enqueue(bohApiUnauthenticated.getEvent(eventId), { response ->
            response?.let { onSuccess(it) } ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR)
        }, onError)
    }

    /* Charging stations: public reference data, like the trails they belong to */

    override fun getAllChargingStations(onSuccess: (List<ChargingStationResponse>) -> Unit, onError: (DataManagerError) -> Unit) {
        // Charging stations come from the unauthenticated API. A null body becomes
        // UNKNOWN_SERVER_ERROR.
        enqueue(bohApiUnauthenticated.getAllChargingStations(), { response ->
            response?.let { onSuccess(it) } ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR)
        }, onError)
    }

    override suspend fun getAllChargingStations(): Result<List<ChargingStationResponse>> = withContext(Dispatchers.IO) {
        networkCall { bohApiUnauthenticated.getAllChargingStationsThreaded() }
    }

    /**
     * Stations for one trail, fetched through the aliased package-level helper on the IO
     * dispatcher.
     */
    override suspend fun getChargingStationsByTrail(trailId: Int): Result<List<ChargingStationResponse>> = withContext(Dispatchers.IO) {
        networkCall { bohApiUnauthenticated.getChargingStationsByTrailThreaded(trailId) }
    }

    /**
     * Power types are fetched the same way as the station list, with a null body reported as
     * UNKNOWN_SERVER_ERROR.
     */
    override fun getChargingStationPowerTypes(onSuccess: (List<ChargingStationPowerTypeResponse>) -> Unit, onError: (DataManagerError) -> Unit) {
        enqueue(bohApiUnauthenticated.getChargingStationPowerTypes(), { response ->
            response?.let { onSuccess(it) } ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR)
        }, onError)
    }
}
