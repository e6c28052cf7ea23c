/*
 * Sends analytics events to Mixpanel in two ways: trackEvent builds the event name from a flow and
 * a status, and trackMixpanelEvent takes the name and a property map from a MixpanelEvent. Both
 * read the authorized user from the persistent store on every call. They put that user's id into
 * the common properties before adding any caller-supplied properties. The assembled JSON object
 * then goes to mixPanel.track together with the event name.
 */
package com.obdaren.JeepBOH.data.network

import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.data.network.analytics.TypeFlow
import com.obdaren.JeepBOH.data.network.analytics.TypeStatus
import com.obdaren.JeepBOH.data.network.analytics.createCommonProperties
import com.obdaren.JeepBOH.data.network.analytics.createErrorProperties
import com.obdaren.JeepBOH.data.network.analytics.jsonObjectBuilder
import com.obdaren.JeepBOH.data.persistentStore.IPersistentStoreManager
import com.obdaren.JeepBOH.util.DateUtil
import com.mixpanel.android.mpmetrics.MixpanelAPI
import java.util.Date
import org.json.JSONObject
import retrofit2.Response

class LoggingManager(private val mixPanel: MixpanelAPI,
                     private val persistentStoreManager: IPersistentStoreManager) : ILoggingManager {

    override fun logCheckInSubmit(userId: Int, trailId: Int) {
        logUserAndTrail("Check_In_Submit", userId, trailId)
    }

    override fun logLocationCheckinError(userId: Int, trailId: Int, distanceFromTrail: Float, failCondition: String?) {
    }

    override fun logAttemptCachedCheckinUpload(userId: Int, trailId: Int) {
        logUserAndTrail("Cached_Checkin_Attempt", userId, trailId)
    }

    private fun logUserAndTrail(eventName: String, userId: Int, trailId: Int) {
    }

    /**
     * Constructs a Pair with the current timestamp, keyed as "Timestamp"
     */
    private fun timestamp(): Pair<String, String> {
        val date = Date(System.currentTimeMillis())
        val dateStr = DateUtil.bohApiDateFormat.format(date)
        return Pair("Timestamp", dateStr)
    }

    override fun logAuth0RenewError(userId: Int, error: String) {

    }

    override fun logOfflineCheckin(userId: Int, trailId: Int) {
    }

    override fun logCheckinCached(userId: Int, trailId: Int) {

    }

    override fun logDuplicateCheckinError(userId: Int, trailId: Int) {

    }

    override fun logCachedCheckinDelete(userId: String, trailId: String, error: DataManagerError, errorBodyResponse: ErrorBodyResponse) {
    }

    override fun logPhotoCrashBug(e: Exception, photoUri: String) {
    }

    override fun trackEvent(isCached: Boolean, typeFlow: TypeFlow, typeStatus: TypeStatus, customProperties: JSONObject?) {
        // The event name joins the flow name and the status name with an underscore, so a flow
        // named A with a status named B is tracked as "A_B".
        val name: String = if (typeStatus == null) {
            typeFlow.name
        } else {
            typeFlow.name + "_" + typeStatus.name
        }

        // Properties are added in a fixed order: first the common properties, then the caller's
        // custom properties, then error details. The common properties carry the authorized user's
        // id, which is null when getAuthorizedUser returns no user.
        val properties = jsonObjectBuilder { with(it) {
            val authorizedUser = persistentStoreManager.getAuthorizedUser()
            addAll(
                    createCommonProperties(
                            userId = authorizedUser?.userId
                    )
            )
            addAll(customProperties)
            // Only a Response.Error status carries an error and an error body, so only that case
            // adds error properties.
            if (typeStatus is TypeStatus.Response.Error) {
                addAll(
                        createErrorProperties(
                                error = typeStatus.error,
                                errorBody = typeStatus.errorBody
                        )
                )
            }
        } }
        mixPanel.track(name, properties)
    }

    override fun trackMixpanelEvent(event: MixpanelEvent, additionalProperties: JSONObject?) {
        // Builds the same user-based common properties as trackEvent, then adds the event's own
        // property map, and adds the additional properties last.
        val properties = jsonObjectBuilder { with(it) {
            val authorizedUser = persistentStoreManager.getAuthorizedUser()
            addAll(
                    createCommonProperties(
                            userId = authorizedUser?.userId
                    )
            )

            // Each map value is turned into something a JSONObject can hold. Null becomes
            // JSONObject.NULL, so the key is recorded with a JSON null rather than dropped.
            // Strings, numbers and booleans pass through unchanged.
            event.properties.forEach { entry ->
                val key = entry.key
                val value = entry.value

                if (value == null) {
                    add(key, JSONObject.NULL)
                } else if (value is String || value is Number || value is Boolean) {
                    add(key, value)
                } else {
                    // Any other type is stored as its toString text, so an enum or data object
                    // arrives as plain text rather than a nested JSON value.
                    add(key, value.toString()) // Use the String representation of unrecognized values.
                }
            }

            addAll(additionalProperties)
        } }

        // Log through Mixpanel.
        mixPanel.track(event.name, properties)
    }

    override fun logApiThrowable(eventName: String, userId: Int, trailId: Int, t: Throwable) {
    }

    override fun <T> logApiResponse(eventName: String, userId: Int, trailId: Int, response: Response<T>, errorMessage: String?) {
        response.raw().request
    }

}
