/*
 * Launch reason for the main screen: a push notification with optional target, trail, event and
 * filter, or a trail id request.
 */
package com.obdaren.JeepBOH.ui.main

import com.obdaren.JeepBOH.data.models.PushNotificationTarget

sealed class StarterType(val name: String) {
    data class PushNotification(
        val target: PushNotificationTarget?,
        val trailId: Int?,
        val eventId: Int?,
        val eventFilter: String?
    ) : StarterType(PUSH_NOTIFICATION)

    data class BohTrailRequest(val trailId: Int) : StarterType(BOH_TRAIL_REQUEST)

    companion object {
        const val PUSH_NOTIFICATION = "target"
        const val BOH_TRAIL_REQUEST = "bohtrail"
    }
}
