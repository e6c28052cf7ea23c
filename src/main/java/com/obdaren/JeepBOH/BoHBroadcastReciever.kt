/*
 * Turns an alarm broadcast into a reminder notification that opens SplashActivity when tapped.
 * Only the "ACTIVITY_ALARM_ACTION" action is handled. The alarm id from the extras serves as both
 * the PendingIntent request code and the notification id, so each alarm id has its own
 * notification and tap target. On API 26 and above the channel is registered before posting.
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

class BoHBroadcastReciever : BroadcastReceiver() {

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "BoHNotifications"
        private const val NOTIFICATION_CHANELL_NAME = "BoH Notifications"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || context == null) return
        if (intent.action == "ACTIVITY_ALARM_ACTION") {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.apply {
                // -1 is used when the sender gave no "alarm_id_key" extra. All such alarms then
                // share id -1, so each new one replaces the one already shown.
                val id = intent.getIntExtra("alarm_id_key", -1)

                val pendingIntent = PendingIntent.getActivity(
                    context,
                    id,
                    Intent(context, SplashActivity::class.java),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same
                        // request code. FLAG_IMMUTABLE is added only from API 23, where the
                        // constant first exists.
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_CANCEL_CURRENT
                    }
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val importance = NotificationManager.IMPORTANCE_DEFAULT
                    val channel =
                        NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANELL_NAME, importance)
                    // Registering a channel id that already exists does not create a second
                    // channel, so this can run on every alarm.
                    createNotificationChannel(channel)
                }

                // The body goes in twice: as the collapsed content text, and as BigTextStyle so
                // the expanded view shows all of it.
                val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setContentTitle(context.getString(R.string.notification_title))
                    .setContentText(context.getString(R.string.notification_body))
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.ic_reminder_icon)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.notification_body)))
                    .setContentIntent(pendingIntent)
                val notification = builder.build()

                notify(id, notification)
            }
        }
    }
}
