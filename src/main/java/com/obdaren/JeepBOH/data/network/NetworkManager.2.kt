package com.obdaren.JeepBOH.data.network

import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.DataManagerException
import com.obdaren.JeepBOH.data.exceptions.EventCheckInException
import com.obdaren.JeepBOH.data.models.ActivityData
import com.obdaren.JeepBOH.data.models.BadgeRequest
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.data.models.PagedData
import com.obdaren.JeepBOH.data.network.models.CheckInResponse
import com.obdaren.JeepBOH.data.network.models.TrailCheckinBody
import com.obdaren.JeepBOH.util.DateUtil
import com.obdaren.JeepBOH.util.isNetworkConnectionError
import com.obdaren.JeepBOH.util.safeParse
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

class NetworkManager(
    private val bohApiAuthenticated: BoHAuthorizedApi,
    val moshi: Moshi
    ) : INetworkManager {

    companion object

    override suspend fun getActivityForUser(userId: Int, page: Int): Result<PagedData<ActivityData>> {
        return try {
            val response = bohApiAuthenticated.getActivityForUserThreaded(userId, page)
            if (response.isSuccessful) {
                // A 2xx with a null body is reported as a failure, not as an empty page.
                response.body()?.let { Result.success(it) } ?: Result.failure(Exception("No data available"))
            } else {
                Result.failure(retrofit2.HttpException(response))
            }
        } catch (e: Exception) {
            // Connection errors become NO_NETWORK_CONNECTION so callers can tell them apart. Other
            // exceptions, including HttpException, are passed through unchanged.
            if (e.isNetworkConnectionError()) {
                Timber.e(e, "Network connection error while fetching activity data")
                Result.failure(DataManagerException(DataManagerError.NO_NETWORK_CONNECTION))
            } else {
                Result.failure(e)
            }
        }
    }

    override fun postBadgeRequest(
            badgeRequest: BadgeRequest,
            onSuccess: (success: Boolean) -> Unit,
            onError: (DataManagerError, ErrorBodyResponse) -> Unit) {
        bohApiAuthenticated.postBadgeRequest(badgeRequest)
                .enqueue(
                        PostBadgeRequestCallback(
                                badgeRequest,
                                this,
                                onError,
                                onSuccess))
    }

    override fun getCheckinsForTrail(trailId: Int, userId: Int, onSuccess: (count: Int) -> Unit, onError: (DataManagerError) -> Unit){
        enqueue(
                bohApiAuthenticated.getCheckinForTrail(userId, trailId),
                onSuccess = { response ->
                    when(response) {
                        // A successful call with no count is reported as a server error, so
                        // onSuccess always receives a number.
                        null -> onError(DataManagerError.UNKNOWN_SERVER_ERROR)
                        else -> onSuccess(response)
                    }
                },
                onError = onError
        )
    }

    override suspend fun postEventCheckin(
            eventId: Int,
            userId: Int,
            cachedDate: String?
    ): Result<Int> {
        return try {
            // A cached date marks the check-in as an automatic sync. A live check-in sends no
            // date.
            val autoSync = cachedDate != null
            val body = com.obdaren.JeepBOH.data.network.models.EventCheckinBody(
                wordpress_user_id = userId,
                event_id = eventId,
                autoSync = autoSync,
                checkInDate = cachedDate
            )
            val response = bohApiAuthenticated.checkinEvent(body)
            when {
                response.isSuccessful -> {
                    // A 2xx with no body is a failure, because the result is the points awarded.
                    response.body()?.let {
                        Result.success(it.pointsAwarded)
                    } ?: Result.failure(
                        EventCheckInException(
                            EventCheckInError.UNKNOWN,
                            "Success without points returned"
                        )
                    )
                }
                // Only a 400 is parsed for a reason, and only ALREADY_CHECKED_IN is kept. Every
                // other reason becomes UNKNOWN.
                response.code() == 400 -> {
                    // The error body can be read only once, so the same string is used for both
                    // the log line and the parse.
                    val errorBodyString = response.errorBody()?.string()
                    Timber.e("Event check-in failed with HTTP 400: $errorBodyString")
                    // An empty or unreadable error body ends as an unknown error
                    try {
                        val adapter = moshi.adapter(ErrorBodyResponse::class.java)
                        val errBody = adapter.fromJson(errorBodyString ?: "")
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
            Timber.e(e, "Event check-in failed with exception: ${e.message}")
            Result.failure(EventCheckInException(EventCheckInError.UNKNOWN))
        }
    }

    override suspend fun getCheckinsForTrail(trailId: Int, userId: Int): Result<Int> {
        return try {
            val response = bohApiAuthenticated.getCheckinForTrailThreaded(trailId, userId)
            if (response.isSuccessful) {
                // A 2xx with a null body is a failure, not a count of zero.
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
        // A null result means the text did not match the cache format, and the original text is
        // then sent unchanged.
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

    override fun postCheckin(
            trailId: Int,
            userId: Int,
            isEv: Boolean,
            onSuccess: (CheckInResponse) -> Unit,
            onError: (DataManagerError, ErrorBodyResponse?) -> Unit
    ){
        // A live check-in sends no checkin_date and has autoSync false, unlike postCachedCheckin.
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

}

/**
 * Handles the badge POST. Success and 409 code 0 report true, other 409 codes map to a
 * DataManagerError, and missing bodies or failures are re-sent via queue.
 */
private class PostBadgeRequestCallback(
        private val badgeRequest: BadgeRequest,
        private val networkManager: NetworkManager,
        private val onError: (error: DataManagerError, body: ErrorBodyResponse) -> Unit,
        private val onBadgeRequestPostSuccess: (success: Boolean) -> Unit
) :
        Callback<ResponseBody> {

    private var retries = 0

    /**
     * Any transport failure is re-sent the same way as an unreadable 409, within the same retry
     * limit.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        queue(call)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        with(response) {
            when {
                // Any 2xx counts as success and the body is ignored.
                isSuccessful -> onBadgeRequestPostSuccess.invoke(true)

                code() == 409 -> {
                    // Extract and parse the error body, retrying when it is missing or unreadable
                    val errorBodyString = errorBody()?.string()
                    when {
                        // An empty 409 body is re-sent rather than reported, so it uses up one of
                        // the retries.
                        errorBodyString.isNullOrEmpty() -> {
                            // If error body is missing or empty, retry the request
                            queue(call)
                        }
                        else -> {
                            try {
                                val adapter = networkManager.moshi.adapter(ErrorBodyResponse::class.java)
                                val errBody = adapter.fromJson(errorBodyString)

                                when (errBody?.code) {
                                    // A 409 whose body has code 0 or no code is treated as the
                                    // badge being posted. Only a non-zero code goes to onError.
                                    0, null -> onBadgeRequestPostSuccess.invoke(true)
                                    else -> networkManager.callError(
                                            DataManagerError.fromCode(
                                                    errBody?.code ?: 1),
                                            errBody ?: ErrorBodyResponse(),
                                            onError)
                                }
                            } catch (e: Exception) {
                                // If JSON parsing fails, log error and retry
                                Timber.e(e, "Failed to parse error body JSON: ${e.message}")
                                queue(call)
                            }
                        }
                    }
                }

                else -> networkManager.callError(
                        DataManagerError.UNKNOWN_SERVER_ERROR,
                        ErrorBodyResponse(),
                        onError)
            }
        }
    }

    /**
     *  Send this badge request again.
     */
    private fun queue(call: Call<ResponseBody>) {
        // Allows two re-sends from this callback. After that the request is dropped without
        // calling onError or onBadgeRequestPostSuccess, so the caller hears nothing back.
        if (retries++ < 2) {
            networkManager.postBadgeRequest(
                    badgeRequest,
                    onBadgeRequestPostSuccess,
                    onError)
        }
    }
}
