/*
 * Schedules a one-shot alarm that wakes the device at a given wall-clock time and broadcasts to
 * BoHBBroadcastReceiver. The intent carries an action string and the trail id, so the receiver can
 * tell which trail fired.
 */
package com.obdaren.JeepBOH.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.obdaren.JeepBOH.BoHBBroadcastReceiver

class AlarmUtil(private val context: Context) {
    companion object {
        const val ALARM_ID_KEY = "alarm_id_key"
        const val ACTIVITY_ALARM_ACTION = "ACTIVITY_ALARM_ACTION"
        const val TAG = "ALARM_UTIL"
    }

    /**
     * The trail id doubles as the request code, so calling again for the same trail cancels and
     * replaces its pending alarm. If the alarm service is unavailable, nothing is scheduled.
     */
    fun setActivityAlarm(timeInMillis: Long, trailId: Int) {
        (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.set(
            AlarmManager.RTC_WAKEUP,
            timeInMillis,
            PendingIntent.getBroadcast(
                /* context = */ context.applicationContext,
                /* requestCode = */ trailId,
                /* intent = */ Intent(context.applicationContext, BoHBBroadcastReceiver::class.java).apply {
                    action = ACTIVITY_ALARM_ACTION
                    putExtra(ALARM_ID_KEY, trailId)
                },
                /* flags = */
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        )
    }
}
