/*
 * Receives the outcome of posting a badge request and reports it to the two lambdas: a body flag
 * goes to onSuccess, while missing bodies, error statuses and transport failures are logged
 * through the manager and mapped to a DataManagerError for onError.
 */
package com.obdaren.JeepBOH.data.network

import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.models.BadgeRequest
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.UnknownHostException

internal class PostBadgeRequestCallback (
    private val badgeRequest: BadgeRequest,
    private val manager: NetworkManager,
    private val onError: (error: DataManagerError, errorBodyResponse: ErrorBodyResponse?) -> Unit,
    private val onSuccess: (success: Boolean) -> Unit
    ) : Callback<Boolean> {

    override fun onResponse(call: Call<Boolean>, response: Response<Boolean>) {
        // The log key prefers the trail id, then the event id, and is -1 when neither is set; for
        // example, a null trailId and an eventId of 7 give 7.
        val primaryKey = badgeRequest.trailId ?: badgeRequest.eventId ?: -1

        if (response.isSuccessful) {
            // A 2xx response with a null body counts as an unknown server error, not a success.
            response.body()?.let {
                onSuccess(it)
            } ?: run {
                manager.loggingManager.logApiResponse("Badge_Request_Error", badgeRequest.userId, primaryKey, response, response.errorBody()?.string())
                onError(DataManagerError.UNKNOWN_SERVER_ERROR, null)
            }
        }
        else {
            // Parsing uses the manager's Moshi, and malformed JSON throws into the catch, which
            // still reports the status-derived error but without a body.
            try {
                //there was a server related error. The response body may contain an error message
                val errResponse = manager.moshi.adapter(ErrorBodyResponse::class.java).fromJson(response.errorBody()?.string() ?: "")
                manager.loggingManager.logApiResponse("Badge_Request_Error", badgeRequest.userId, primaryKey, response, errResponse?.message)
                onError(DataManagerError.fromCode(response.code()), errResponse)
            } catch (e: Exception) {
                //we couldn't read the JSON message from the response body.
                manager.loggingManager.logApiResponse("Badge_Request_Error", badgeRequest.userId, primaryKey, response, "Unable to parse JSON object returned for 400")
                onError(DataManagerError.fromCode(response.code()), null)
            }
        }
    }

    override fun onFailure(call: Call<Boolean>, t: Throwable) {
        val primaryKey = badgeRequest.trailId ?: badgeRequest.eventId ?: -1
        // Every transport failure is logged first. Only UnknownHostException counts as offline and
        // gets the prepared offline error body.
        manager.loggingManager.logApiThrowable("Badge_Request_Error", badgeRequest.userId, primaryKey, t)

        //verify our case for display to the user
        when (t) {
            is UnknownHostException -> onError(DataManagerError.NO_NETWORK_CONNECTION, ErrorBodyResponse.offlineBadgeRequestError)
            else -> onError(DataManagerError.UNKNOWN, null)
        }
    }
}
