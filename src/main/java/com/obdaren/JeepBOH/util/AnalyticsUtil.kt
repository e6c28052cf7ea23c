/*
 * Reports analytics through the Adobe MobileCore SDK: one screen-view call via trackState and five
 * event calls via trackAction, each with a map of string context data. Each event method puts its
 * own event key in the map with the value "1" and sets the screen name from a label plus the trail
 * name. Every call also writes the same data to a Timber debug log under the AnalyticsEvent tag.
 */
package com.obdaren.JeepBOH.util

import com.adobe.marketing.mobile.MobileCore

import timber.log.Timber

object AnalyticsUtil {

    // Context data keys
    private const val KEY_SCREEN_NAME = "jeep.screen_name"
    private const val KEY_APP_SECTION = "jeep.appsec"

    private const val KEY_SIGNUP_TYPE = "jeep.signup_type"
    private const val KEY_TRAIL_NAME = "jeep.trail_name"
    private const val KEY_LINK_TITLE = "jeep.link_title"

    // Event keys
    private const val KEY_LOGIN = "jeep.login"
    private const val KEY_UPLOAD_PHOTO = "jeep.upload_photo"
    private const val KEY_CHECKIN = "jeep.checkin"
    private const val KEY_BADGE_REQUEST = "jeep.badge_request"
    private const val KEY_CLICK_TO_WEB = "jeep.click_to_web"

    /**
     * Use this method to track page load and screen name
     */
    fun trackPageLoad(screenName: String, appSection: String) {
        // Example: trackPageLoad("home", "main") sends state "home" with {jeep.screen_name: home,
        // jeep.appsec: main}.
        val data = mapOf(
            KEY_SCREEN_NAME to screenName,
            KEY_APP_SECTION to appSection,
        )
        MobileCore.trackState(screenName, data)
        logAction(screenName, data)
    }

    fun trackLogin(signUpType: String) {
        val data = mapOf(
            KEY_SCREEN_NAME to "login",
            KEY_APP_SECTION to "login",
            KEY_LOGIN to "1",
            KEY_SIGNUP_TYPE to signUpType
        )
        // The action name is the same string as the map key set to "1", so the event appears both
        // as the action and as a context flag.
        MobileCore.trackAction(KEY_LOGIN, data)
        logAction(KEY_LOGIN, data)
    }

    fun trackBadgeRequest(trailName: String, appSection: String) {
        // The screen name joins a fixed label and the trail name; for example, trail "Loop" gives
        // "badge request; Loop".
        val data = mapOf(
            KEY_SCREEN_NAME to "badge request; $trailName",
            KEY_APP_SECTION to appSection,
            KEY_BADGE_REQUEST to "1",
            KEY_TRAIL_NAME to trailName
        )
        MobileCore.trackAction(KEY_BADGE_REQUEST, data)
        logAction(KEY_BADGE_REQUEST, data)
    }

    fun trackCheckin(trailName: String, appSection: String) {
        val data = mapOf(
            KEY_SCREEN_NAME to "checkin; $trailName",
            KEY_APP_SECTION to appSection,
            KEY_CHECKIN to "1",
            KEY_TRAIL_NAME to trailName
        )
        MobileCore.trackAction(KEY_CHECKIN, data)
        logAction(KEY_CHECKIN, data)
    }

    fun trackPhotoUpload(trailName: String, appSection: String) {
        val data = mapOf(
            KEY_SCREEN_NAME to "photo upload; $trailName",
            KEY_APP_SECTION to appSection,
            KEY_UPLOAD_PHOTO to "1",
            KEY_TRAIL_NAME to trailName,
        )
        MobileCore.trackAction(KEY_UPLOAD_PHOTO, data)
        logAction(KEY_UPLOAD_PHOTO, data)
    }

    fun trackClickToWeb(screenName: String, appSection: String, trailName: String, linkTitle: String) {
        // Unlike the other events, the screen-name prefix comes from the caller: ("trail detail",
        // …, "Loop", …) gives "trail detail; Loop".
        val data = mapOf(
            KEY_SCREEN_NAME to "$screenName; $trailName",
            KEY_APP_SECTION to appSection,
            KEY_TRAIL_NAME to trailName,
            KEY_CLICK_TO_WEB to "1",
            KEY_LINK_TITLE to linkTitle
        )
        MobileCore.trackAction(KEY_CLICK_TO_WEB, data)
        logAction(KEY_CLICK_TO_WEB, data)
    }

    /**
     * Builds one debug line, such as EVENT: jeep.checkin, DATA: [{jeep.screen_name: checkin;
     * Loop}, {jeep.appsec: trails}, …].
     */
    private fun logAction(eventName: String, contextData: Map<String, String>) {
        val eventLog = StringBuilder("EVENT: $eventName, DATA: [")
        contextData.entries.forEach { data ->
            val (key, value) = data
            eventLog.append("{$key: $value}, ")
        }
        // Removes the ", " left after the last entry; every caller passes a non-empty map, so that
        // separator is always there.
        eventLog.delete(eventLog.length - 2, eventLog.length)
        eventLog.append("]")
        Timber.tag("AnalyticsEvent").d("$eventLog")
    }
}
