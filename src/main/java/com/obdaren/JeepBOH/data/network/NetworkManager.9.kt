package com.obdaren.JeepBOH.data.network

import com.obdaren.JeepBOH.data.network.models.MapDestinationResponse
import com.obdaren.JeepBOH.data.network.models.PointsTableRowResponse
import com.obdaren.JeepBOH.data.network.models.RankResponse
import com.obdaren.JeepBOH.data.network.models.ShareResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class NetworkManager(

    //Authorised Api
    private val bohApiAuthenticated: BoHAuthorizedApi,
) : INetworkManager {

    override suspend fun getPointsTable(): Result<List<PointsTableRowResponse>> = executeApiCall {
        bohApiAuthenticated.getPointsTable()
    }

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
        // Exceptions thrown by the call itself, such as network errors, reach the caller rather
        // than becoming a failure Result.
        val response = apiCall()
        if (response.isSuccessful) {
            // A successful response with no body, such as 204, throws here instead of returning a
            // failure Result.
            Result.success(requireNotNull(response.body()))
        } else {
            // The message is the error body text, or "Unknown error" when absent.
            Result.failure(
                Exception(response.errorBody()?.string() ?: "Unknown error")
            )
        }
    }

    companion object {
    }

}
