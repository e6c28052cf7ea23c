/*
 * Carries a push notification's text plus optional trail, event, filter and target strings, each
 * possibly null.
 */
package com.obdaren.JeepBOH.data.models

data class PushNotification(
    val title: String?,
    val body: String?,
    val trailId: String?,
    val eventId: String?,
    val filter: String?,
    val target: String?
)
