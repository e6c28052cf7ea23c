package com.obdaren.JeepBOH.data.network

import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.data.models.PagedData
import com.obdaren.JeepBOH.data.network.models.CheckInResponse
import com.obdaren.JeepBOH.data.network.models.TrailCommentBody
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.squareup.moshi.Moshi
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Each request goes to one of two API instances: the authenticated one for signed-in users and
 * calls that need a user, the unauthenticated one otherwise.
 */
class NetworkManager(
    private val bohApiAuthenticated: BoHAuthorizedApi,
    private val bohApiUnauthenticated: BoHUnauthorizedApi,
    val loggingManager: ILoggingManager,
    internal val moshi: Moshi
): INetworkManager {
    companion object

    // Builds the callback for a check-in request; logs every outcome under the check-in type.
    private fun postCheckinCallback(
        checkinType: String,
        userId: Int,
        trailId: Int,
        onSuccess: (CheckInResponse) -> Unit,
        onError: (DataManagerError, ErrorBodyResponse?) -> Unit

    ): Callback<CheckInResponse> {
        return object : Callback<CheckInResponse> {
            override fun onFailure(call: Call<CheckInResponse>, t: Throwable) {
                loggingManager.logApiThrowable("${checkinType}_Exception", userId, trailId, t)
                // InterruptedIOException is the parent of SocketTimeoutException, so any
                // interrupted or timed-out read counts as a lost connection. The throwable is
                // logged before this mapping, so the log keeps the real cause.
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
                    response.isSuccessful -> {
                        // A 2xx reply with no body is reported as UNKNOWN_SERVER_ERROR, so
                        // onSuccess never gets a missing CheckInResponse.
                        response.body()?.let { checkInResponse ->
                            loggingManager.logApiResponse("${checkinType}_Success", userId, trailId, response, "")
                            onSuccess(checkInResponse)
                        } ?: run {
                            loggingManager.logApiResponse("${checkinType}_Error", userId, trailId, response, response.errorBody()?.string())
                            onError(DataManagerError.UNKNOWN_SERVER_ERROR, null)
                        }
                    }
                    // fromCode is checked here, so only a response that maps to BAD_REQUEST gets
                    // its error body parsed into ErrorBodyResponse.
                    DataManagerError.fromCode(response.code()) == DataManagerError.BAD_REQUEST -> {
                        // Any parse failure falls into the catch, so the caller still gets the
                        // BAD_REQUEST error, only with a null body.
                        try {
                            val errorParser = moshi.adapter(ErrorBodyResponse::class.java)
                            val errorBody = errorParser.fromJson(response.errorBody()?.string() ?: "")
                            loggingManager.logApiResponse("${checkinType}_Error", userId, trailId, response, errorBody?.message)
                            // The code already matched BAD_REQUEST above, so this passes that same
                            // error along with the parsed body.
                            onError(DataManagerError.fromCode(response.code()), errorBody)
                        } catch (e: Exception) {
                            loggingManager.logApiResponse("${checkinType}_Error", userId, trailId, response, "Unable to parse JSON object returned for 400")
                            onError(DataManagerError.fromCode(response.code()), null)
                        }
                    }
                }
            }
        }
    }
    /**
     * The like response carries nothing the caller needs, so success is reduced to Unit.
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

    override fun deleteCheckinLike(achievementId: Long, onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        enqueue(
            bohApiAuthenticated.deleteCheckinLike(achievementId),
            onSuccess = {
                onSuccess.invoke(Unit)
            },
            onError = onError
        )
    }

    override fun getCommentsForTrail(
        isLoggedInUser: Boolean,
        trailId: Int,
        page: Int,
        onSuccess: (PagedData<TrailComment>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // A null page from either endpoint becomes UNKNOWN_SERVER_ERROR, so onSuccess always
        // receives real PagedData.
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

    override suspend fun getCommentsForTrail(
        isLoggedInUser: Boolean,
        trailId: Int,
        page: Int
    ): Result<PagedData<TrailComment>> {
        // The endpoint is chosen before switching threads, so the try below wraps only the network
        // call.
        val apiCall = if (isLoggedInUser) {
            suspend { bohApiAuthenticated.getCommentsForTrailThreaded(trailId, page) }
        } else {
            suspend { bohApiUnauthenticated.getCommentsForTrailThreaded(trailId, page) }
        }
        // Run the request on the IO dispatcher and wrap its outcome in a Result
        return withContext(Dispatchers.IO) {
            try {
                val response = apiCall()
                // A successful status with an empty body is still a failure. It is wrapped in
                // HttpException so callers can read the status code.
                if (response.isSuccessful && response.body() != null) {
                    Result.success(response.body()!!)
                } else {
                    Result.failure(HttpException(response))
                }
            } catch (e: Exception) {
                // Network and parsing exceptions become a failed Result instead of propagating to
                // the caller.
                Result.failure(e)
            }
        }
    }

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
     * Unlike the suspend comments call, this one has no withContext, so the request runs in the
     * caller's coroutine context.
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

            // As with comments, a 2xx reply without a body is returned as an HttpException
            // failure.
            if (response.isSuccessful && response.body() != null) {
                Result.success(response.body()!!)
            } else {
                Result.failure(HttpException(response))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override fun createComment(
        trailId: Int,
        userId: Int,
        comment: String,
        isReview: Boolean,
        onSuccess: (Boolean) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // A missing response body is read as "no achievement added", so onSuccess always gets a
        // Boolean.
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
     * The response body is ignored, and a completed call is reported as Unit.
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

    override fun deleteCommentLike(commentId: Int, onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        enqueue(
            bohApiAuthenticated.deleteCommentLike(commentId),
            onSuccess = {
                onSuccess(Unit)
            },
            onError = onError
        )
    }

}
