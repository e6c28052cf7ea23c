/*
 * Turns an alarm broadcast into a user notification. On the "ACTIVITY_ALARM_ACTION" action it
 * reads an alarm id, builds a PendingIntent that opens SplashActivity, makes sure the channel
 * exists on Android O and later, and posts the notification; other actions are ignored. The alarm
 * id serves as both the PendingIntent request code and the notification id, so distinct ids give
 * separate notifications while a repeated id replaces the earlier one.
 */
package com.obdaren.JeepBOH

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.obdaren.JeepBOH.ui.splash.SplashActivity

class BoHBBroadcastReceiver : BroadcastReceiver() {

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "BoHNotifications"
        private const val NOTIFICATION_CHANNEL_NAME = "BoH Notifications"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "ACTIVITY_ALARM_ACTION") {
            val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            if (notificationManager != null && context != null) {
                // A missing extra yields -1, so all such alarms share request code and
                // notification id -1.
                val alarmID = intent.getIntExtra("alarm_id_key", -1)

                val pendingIntent : PendingIntent = Intent(context, SplashActivity::class.java).let {
                    // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with this request code
                    // before creating the new one, and FLAG_IMMUTABLE stops other apps from
                    // filling in the intent.
                    PendingIntent.getActivity(context, alarmID, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
                }

                //  Setup the notification channel
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // This runs on every alarm; re-creating an existing channel keeps the
                    // importance the user set.
                    val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
                    notificationManager.createNotificationChannel(channel)
                }

                // Build the notification
                val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setContentTitle(context.getString(R.string.notification_title))
                    .setContentText(context.getString(R.string.notification_body))
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.ic_reminder_icon)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.notification_body)))
                    .setContentIntent(pendingIntent)

                notificationManager.notify(alarmID, builder.build())
            }
        }
    }
}
