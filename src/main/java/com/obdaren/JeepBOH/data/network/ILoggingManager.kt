/*
 * Declares the app's logging contract: a general trackEvent call taking a TypeFlow and TypeStatus,
 * a call for MixpanelEvent values with optional JSON properties, and log calls for API outcomes
 * and several check-in stages, most of them keyed by user and trail IDs.
 */
package com.obdaren.JeepBOH.data.network

import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.data.network.analytics.TypeFlow
import com.obdaren.JeepBOH.data.network.analytics.TypeStatus
import org.json.JSONObject
import retrofit2.Response

interface ILoggingManager {
    /**
     * Only typeFlow has no default, so the shortest call passes just the flow, and the status
     * falls back to TypeStatus.Unknown.
     */
    fun trackEvent(
        isCached: Boolean = false,
        typeFlow: TypeFlow,
        typeStatus: TypeStatus = TypeStatus.Unknown,
        customProperties: JSONObject? = null
    )
    fun trackMixpanelEvent(event: MixpanelEvent, additionalProperties: JSONObject? = null)

    fun logCheckInSubmit(userId: Int, trailId: Int)
    /**
     * Generic in T, so a Retrofit Response with any body type can be logged here; errorMessage may
     * be null.
     */
    fun <T> logApiResponse(
        eventName: String,
        userId: Int,
        trailId: Int,
        response: Response<T>,
        errorMessage: String?
    )
    fun logApiThrowable(eventName: String, userId: Int, trailId: Int, t: Throwable)
    fun logAuth0RenewError(userId: Int, error: String)
    fun logPhotoCrashBug(e: Exception, photoUri: String)
    fun logOfflineCheckin(userId: Int, trailId: Int)
    fun logCheckinCached(userId: Int, trailId: Int)
    fun logAttemptCachedCheckinUpload(userId: Int, trailId: Int)
    fun logDuplicateCheckinError(userId: Int, trailId: Int)
    fun logLocationCheckinError(
        userId: Int,
        trailId: Int,
        distanceFromTrail: Float,
        failCondition: String?
    )
    /**
     * Unlike the other check-in log calls, the IDs here are Strings.
     */
    fun logCachedCheckinDelete(
        userId: String,
        trailId: String,
        error: DataManagerError,
        errorBodyResponse: ErrorBodyResponse
    )
}
