package com.obdaren.JeepBOH

import android.app.AlarmManager
import android.app.NotificationManager
import com.obdaren.JeepBOH.ui.main.MainActivity
import com.obdaren.JeepBOH.ui.splash.SplashActivity
import com.obdaren.JeepBOH.util.AlarmUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** U11: the check-in reminder AlarmUtil sets reaches the receiver the manifest declares; its notification opens the app. */
class ReminderAlarmTest : AppTest() {

    @Test
    fun theReminderNotifiesAndOpensTheApp() {
        signIn().finish()
        val time = System.currentTimeMillis() + 3_600_000
        AlarmUtil(app).setActivityAlarm(time, 3)
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(time, alarm.triggerAtTime)

        alarm.operation!!.send() // the hour has passed: the system sends the alarm's broadcast
        settle(100)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(3)
        assertEquals(app.getString(R.string.notification_title), shadowOf(notification).contentTitle)
        assertEquals(app.getString(R.string.notification_body), shadowOf(notification).contentText)

        notification.contentIntent.send()
        assertEquals(SplashActivity::class.java, followStartedActivity().javaClass)
        assertEquals(MainActivity::class.java, followStartedActivity().javaClass)
    }
}
