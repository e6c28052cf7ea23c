package com.obdaren.JeepBOH.data.network

import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.DataManagerException
import com.obdaren.JeepBOH.data.models.User
import com.obdaren.JeepBOH.data.network.models.EmailVerificationBody
import com.obdaren.JeepBOH.data.network.models.TrailRatingBody
import com.obdaren.JeepBOH.data.network.models.TrailSetResponse
import com.obdaren.JeepBOH.data.network.models.UserProfileRequest
import com.obdaren.JeepBOH.data.persistentStore.entities.Badge
import com.obdaren.JeepBOH.data.persistentStore.entities.UserInfo
import com.obdaren.JeepBOH.util.isNetworkConnectionError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

class NetworkManager(
    private val bohApiAuthenticated: BoHAuthorizedApi,
    private val bohApiUnauthenticated: BoHUnauthorizedApi
) : INetworkManager {
    companion object

    override fun createRatingForTrail(trailId: Int, userId: Int, rating: Int,
                                      onSuccess: (Boolean) -> Unit,
                                      onError: (DataManagerError) -> Unit) {
        // The response body is ignored; onSuccess always receives true whenever the success
        // callback runs.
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

    override fun getRatingForTrail(trailId: Int, userId: Int,
                                   onSuccess: (TrailRatingBody) -> Unit,
                                   onError: (DataManagerError) -> Unit) {
        bohApiAuthenticated.getTrailRating(trailId, userId).enqueue({
            // A response with no body is reported as UNKNOWN_SERVER_ERROR, not as a success.
            it?.let {
                onSuccess.invoke(it)
            } ?: run {
                onError.invoke(DataManagerError.UNKNOWN_SERVER_ERROR)
            }
        }, {
            // Only failures passed in by enqueue are logged; the null-body branch above logs
            // nothing.
            Timber.i("Get Trail Rating failed")
            onError.invoke(it)
        })
    }

    override suspend fun getTrailSet(trailSetId: Int, userId: Int): Result<TrailSetResponse> {
        // The request does not run here; it runs only when call() is invoked inside withContext
        // and the try below.
        val call: suspend () -> Response<TrailSetResponse> = {
            bohApiAuthenticated.getTrailSetByUser(trailSetId, userId)
        }
        // The request runs on the IO dispatcher and its response is wrapped in a Result
        return withContext(Dispatchers.IO) {
            try {
                val response = call()
                // A 2xx response with a null body is also a failure: it becomes an HttpException
                // that carries the 2xx status code.
                if (response.isSuccessful && response.body() != null) {
                    Result.success(response.body()!!)
                } else {
                    Result.failure(HttpException(response))
                }
            } catch (e: Exception) {
                // Exceptions are returned as they are, without mapping to a DataManagerError.
                Result.failure(e)
            }
        }
    }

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

    override fun postUser(token: String, onSuccess: (User) -> Unit, onError: (DataManagerError) -> Unit) {
        bohApiAuthenticated.postUser(UserProfileRequest(token)).enqueue({
            it?.let {
                onSuccess.invoke(it)
            } ?: onError.invoke(DataManagerError.UNKNOWN_SERVER_ERROR)
        }, onError)
    }

    /**
     * This uses the unauthenticated client, so the authorization value comes only from the auth
     * argument.
     */
    override fun postUserWithManualAuth(auth: String, onSuccess: (User) -> Unit, onError: (DataManagerError) -> Unit) {
        bohApiUnauthenticated.postUser(auth).enqueue({
            it?.let {
                onSuccess.invoke(it)
            } ?: onError.invoke(DataManagerError.UNKNOWN_SERVER_ERROR)
        }, onError)
    }

    /**
     * Any response body is discarded; onSuccess always gets Unit.
     */
    override fun postEmailVerificationRequest(email: String, onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        bohApiUnauthenticated.postEmailVerificationRequest(EmailVerificationBody(email)).enqueue({
            onSuccess.invoke(Unit)
        }, onError)
    }

    override fun getUserInfo(userId: Int, onSuccess: (UserInfo) -> Unit, onError: (DataManagerError) -> Unit) {
        bohApiAuthenticated.getUserInfo(userId).enqueue({
            it?.let {
                onSuccess.invoke(it)
            } ?: onError.invoke(DataManagerError.UNKNOWN_SERVER_ERROR)
        }, onError)
    }

    /**
     * Unlike the other suspend methods here, this one does not switch to Dispatchers.IO, so the
     * call starts on the caller's dispatcher.
     */
    override suspend fun getUserInfo(userId: Int): Result<UserInfo> = try {
        val response = bohApiAuthenticated.getUserInfoThreaded(userId)
        // Success needs both a 2xx status and a non-null body.
        if (response.isSuccessful && response.body() != null) {
            Result.success(response.body()!!)
        } else {
            // For error responses, we still fail
            Result.failure(HttpException(response))
        }
    } catch (e: Exception) {
        // Connection failures become NO_NETWORK_CONNECTION so callers can tell them apart from
        // server errors. Every other exception is returned unchanged.
        if (e.isNetworkConnectionError()) {
            Timber.e(e, "Network connection error while fetching activity data")
            Result.failure(DataManagerException(DataManagerError.NO_NETWORK_CONNECTION))
        } else {
            Result.failure(e)
        }
    }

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
}
