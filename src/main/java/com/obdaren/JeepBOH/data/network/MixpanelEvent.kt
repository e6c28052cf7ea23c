/*
 * Defines the Mixpanel events the app can track, each as a subclass with a fixed event name and
 * the values that event reports. LoggingManager.trackMixpanelEvent reads name and properties and
 * turns each map entry into a JSON property. The properties getter builds a new map on every read,
 * so it reflects the constructor values and keeps no state of its own. Nullable optional values
 * are mostly left out of the map when null, though a few events send a placeholder instead, such
 * as "N/A", an empty string or -1.
 */
package com.obdaren.JeepBOH.data.network

import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.persistentStore.entities.BadgeType
import com.obdaren.JeepBOH.ui.main.hamburger.offroading.OffroadingContentType
import com.obdaren.JeepBOH.ui.main.social.ShareContentType

/**
 * Marker class to identify the event being logged.
 */
sealed class MixpanelEvent(val name: String) {

    /**
     * Defaults to an empty map, so an event with no data, like Leaderboard, reports only its name
     * plus the common properties that LoggingManager adds.
     */
    open val properties: Map<String, Any?>
        get() = emptyMap()

    class PhotoUploadResult(
            val wasSuccess: Boolean,
            val trailId: Int,
            val includedComment: Boolean = false,
            val isCached: Boolean? = null,
            val error: DataManagerError? = null
    ) : MixpanelEvent("Photo Upload Result") {
        override val properties: Map<String, Any?>
            get() {
                // Starts as a mutable map so the optional keys can be added inside apply. Trail
                // Id, Was Success and Included Comment are always present.
                return mutableMapOf<String, Any?>(
                        Pair("Trail Id", trailId),
                        Pair("Was Success", wasSuccess),
                        Pair("Included Comment", includedComment)
                ).apply {
                    // Was Cached is sent only when known, so a missing key means unknown rather
                    // than false.
                    if (isCached != null) {
                        put("Was Cached", isCached)
                    }
                    if (error != null) {
                        // The error is reported by its name as text, not as the object itself.
                        put("Error", error.name)
                    }
                }
            }
    }

    class Offroading101(val type: OffroadingContentType) : MixpanelEvent("Offroading 101") {
        override val properties: Map<String, Any?>
            get() {
                return mapOf(
                        Pair("Content Type", type.name)
                )
            }
    }

    class MultiPinItemClicked(
            val itemId: Int,
            val itemType: String
    ) : MixpanelEvent("Multi-Pin Item Clicked") {
        override val properties: Map<String, Any?>
            get() {
                return mapOf(
                        Pair("Multi-Pin Item Id", itemId),
                        Pair("Multi-Pin Item Type", itemType)
                )
            }
    }

    class TrailDetails(val id: Int) : MixpanelEvent("Trail Details") {
        override val properties: Map<String, Any?>
            get() {
                return mapOf(
                        Pair("Trail Id", id)
                )
            }
    }

    class Leaderboard : MixpanelEvent("Leaderboard")

    class CheckInAttempt(
            val type: BadgeType,
            val id: Int,
            val userLat: Double? = null,
            val userLng: Double? = null,
            val fromCache: Boolean? = null,
            val submittedDate: String? = null
    ) : MixpanelEvent("Check-In Attempt") {

        override val properties: Map<String, Any?>
            get() {
                // User Location is built with a string template, so a user at 40.5, -105.25 is
                // sent as "40.5, -105.25", and missing coordinates appear as the text "null,
                // null". Submitted Date is always present and falls back to "N/A" when no date was
                // given.
                return mutableMapOf<String, Any?>(
                        Pair("Type", type.name),
                        Pair("Id", id),
                        Pair("User Location", "$userLat, $userLng"),
                        Pair("Submitted Date", submittedDate ?: "N/A")
                ).apply {
                    // From Cache is added only when it is non-null, so a missing key means unknown
                    // rather than false.
                    if (fromCache != null) {
                        put("From Cache", fromCache)
                    }
                    if (submittedDate != null) {
                        put("Submitted Date", submittedDate)
                    }
                }
            }
    }

    class CheckInResult(
            val type: BadgeType,
            val id: Int,
            val result: CheckInResultType,
            val userLat: Double? = null,
            val userLng: Double? = null,
            val pointsAwarded: Int? = null,
            val fromCache: Boolean? = null,
            val submittedDate: String? = null,
            val errorMsg: String? = null
    ) : MixpanelEvent("Check-In") {

        override val properties: Map<String, Any?>
            get() {
                // Uses the same location text as CheckInAttempt, but unlike that event it has no
                // Submitted Date placeholder. The date key exists only when a date was given.
                return mutableMapOf<String, Any?>(
                        Pair("Type", type.name),
                        Pair("Id", id),
                        Pair("Result", result.name),
                        Pair("User Location", "$userLat, $userLng")

                ).apply {
                    // Each optional detail is added only when non-null. For example, a result with
                    // no points, cache flag, date or error message has just the four fixed keys.
                    if (pointsAwarded != null) {
                        put("Points Awarded", pointsAwarded)
                    }
                    if (fromCache != null) {
                        put("From Cache", fromCache)
                    }
                    if (submittedDate != null) {
                        put("Submitted Date", submittedDate)
                    }
                    if (errorMsg != null) {
                        put("Error Message", errorMsg)
                    }
                }
            }
    }

    class Share(
            val wasSuccess: Boolean,
            val shareType: ShareContentType,
            val pointsAwarded: Int = -1
    ): MixpanelEvent("Share") {

        override val properties: Map<String, Any?>
            get() {
                // Points Awarded is always sent, and it is -1 when the caller passed no value.
                return mapOf(
                        Pair("Was Success", wasSuccess),
                        Pair("Share Type", shareType.name),
                        Pair("Points Awarded", pointsAwarded)
                )
            }
    }

    class GoingToEvent(
            val id: Int,
            val status: Boolean
    ) : MixpanelEvent("Event Going Status") {

        override val properties: Map<String, Any?>
            get() {
                return mapOf(
                        Pair("Event Id", id),
                        Pair("Going Status", status)
                )
            }
    }

    class BadgeOrderAttempt(
            val type: BadgeType,
            val id: Int
    ) : MixpanelEvent("Badge Order Attempt") {

        override val properties: Map<String, Any?>
            get() {
                return mapOf(
                        Pair("Type", type.name),
                        Pair("Id", id)
                )
            }
    }

    class BadgeOrderResult(
            val type: BadgeType,
            val id: Int,
            val wasSuccess: Boolean,
            val errorMsg: String? = null
    ) : MixpanelEvent("Badge Order Result") {

        override val properties: Map<String, Any?>
            get() {
                // Unlike CheckInResult, this event always has Error Message, which is an empty
                // string when no message was given.
                return mapOf(
                        Pair("Type", type.name),
                        Pair("Id", id),
                        Pair("Was Success", wasSuccess),
                        Pair("Error Message", errorMsg ?: "")
                )
            }
    }

    class TrailsOffroadButtonClick(
            val bohTrailId: Int,
            val trailsOffroadTrailId: String
    ) : MixpanelEvent("Trails Offroad Button Click") {

        /**
         * Reports both trail ids: the numeric bohTrailId and the string trailsOffroadTrailId.
         */
        override val properties: Map<String, Any?>
            get() = mapOf(
                    Pair("BOH Trail Id", bohTrailId),
                    Pair("Trails Offroad Trail Id", trailsOffroadTrailId)
            )
    }
}
