/*
 * Turns each incoming Firebase push message into a system notification that opens SplashActivity
 * with the push's routing values as extras. onMessageReceived builds a PushNotification and hands
 * it to sendNotification. sendNotification builds the launch intent and attaches it as the tap
 * action only when the target is a known PushNotificationTarget. On Android O and later it
 * registers the channel first, then posts. Every post uses the same notification id, so a new push
 * replaces one still showing.
 */
package com.obdaren.JeepBOH.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.PushNotification
import com.obdaren.JeepBOH.data.models.PushNotificationTarget
import com.obdaren.JeepBOH.ui.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class BoHMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data

        // Title and body take the data-payload value first and fall back to the notification
        // payload, so either can be null when neither carries it. Trail, event, filter and target
        // come only from the data map and are null when absent.
        val pushNotification = PushNotification(
            title = data[NOTIFICATION_TITLE_KEY] // Data Message
                ?: message.notification?.title, // Notification Message
            body = data[NOTIFICATION_BODY_KEY] // Data Message
                ?: message.notification?.body, // Notification Message
            trailId = data[NOTIFICATION_TRAIL_ID_KEY],
            eventId = data[NOTIFICATION_EVENT_ID_KEY],
            filter = data[NOTIFICATION_FILTER_ID_KEY],
            target = data[NOTIFICATION_TARGET_KEY]
        )

        sendNotification(pushNotification)
    }

    private fun sendNotification(pushNotification: PushNotification) {
        // CLEAR_TOP clears any activities above an existing SplashActivity in the task. The extras
        // reuse the same keys as the incoming data map, and absent values are stored as null
        // extras.
        val intent = Intent(this, SplashActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra(NOTIFICATION_TARGET_KEY, pushNotification.target)
            putExtra(NOTIFICATION_TRAIL_ID_KEY, pushNotification.trailId)
            putExtra(NOTIFICATION_EVENT_ID_KEY, pushNotification.eventId)
            putExtra(NOTIFICATION_FILTER_ID_KEY, pushNotification.filter)
        }

        // The builder and the channel created below must use this same id, or the notification is
        // posted to a channel that does not exist.
        val channelId = getString(R.string.boh_channel_id)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_boh_notification)
            .setColor(ContextCompat.getColor(this, R.color.P03))
            .setContentTitle(pushNotification.title)
            .setContentText(pushNotification.body)
            .setAutoCancel(true)

            // Compares the push target with the target string of every PushNotificationTarget.
            // When the target is null or unmatched, no content intent is attached, so tapping the
            // notification opens no screen.
            PushNotificationTarget.values().map { it.target }.let { notificationTargets ->
                if (notificationTargets.contains(pushNotification.target)) {
                    // FLAG_ONE_SHOT lets the intent fire once. FLAG_UPDATE_CURRENT puts this push's
                    // extras on the request code's intent. FLAG_IMMUTABLE is required for pending
                    // intents on Android 12 and later.
                    notificationBuilder.setContentIntent(
                        PendingIntent.getActivity(
                            this,
                            PUSH_NOTIFICATION_REQUEST,
                            intent,
                            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                }
            }

        (getSystemService(NOTIFICATION_SERVICE) as? NotificationManager)?.let { notificationManager ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is created on every push. When a channel with this id already
                // exists, the system keeps it, so repeating the call is harmless.
                val importance = NotificationManager.IMPORTANCE_HIGH
                val channelTitle = getString(R.string.boh_channel_readable)
                val channel = NotificationChannel(channelId, channelTitle, importance)
                notificationManager.createNotificationChannel(channel)
            }

            // The fixed id 12 makes each new push overwrite the previous notification instead of
            // stacking.
            notificationManager.notify(PUSH_NOTIFICATION_REQUEST, notificationBuilder.build())
        }
    }

    companion object {
        /**
         * Used both as the PendingIntent request code and as the notification id.
         */
        const val PUSH_NOTIFICATION_REQUEST = 12
        /**
         * These keys name the incoming data-map fields and also the extras put on the
         * SplashActivity intent.
         */
        const val NOTIFICATION_TITLE_KEY = "title"
        const val NOTIFICATION_BODY_KEY = "body"
        const val NOTIFICATION_TRAIL_ID_KEY = "trailID"
        const val NOTIFICATION_EVENT_ID_KEY = "eventID"
        const val NOTIFICATION_FILTER_ID_KEY = "filter"
        const val NOTIFICATION_TARGET_KEY = "target"
    }
}
