package com.obdaren.JeepBOH.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.pm.ActivityInfo
import androidx.core.os.bundleOf
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.RemoteMessage
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.login.LoginActivity
import com.obdaren.JeepBOH.ui.main.MainActivity
import com.obdaren.JeepBOH.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A push message becomes a notification; its tap opens Splash, which hands the target to Main. */
class PushNotificationTest : AppTest() {

    /** Delivers a data message to the messaging service, as Firebase does, and returns the notification it posted. */
    private fun push(vararg data: Pair<String, String>): Notification {
        Robolectric.buildService(BoHMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundleOf(*data)))
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }

    /** Taps [notification]: Splash opens, logs in with the stored login and asks for the main screen. */
    private fun tap(notification: Notification) {
        generateSequence { shadowOf(app).nextStartedActivity }.count() // starts the test has no use for
        notification.contentIntent.send()
        assertEquals(SplashActivity::class.java, followStartedActivity().javaClass)
    }

    /** Starts Main as Android does: a singleTask MainActivity that is [running] gets the intent through onNewIntent. */
    private fun followToMain(running: MainActivity? = null) {
        val singleTask = app.packageManager.getActivityInfo(ComponentName(app, MainActivity::class.java), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
        if (running != null && singleTask) {
            waitFor("Splash to open the main screen") { shadowOf(app).peekNextStartedActivity() != null }
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(running, shadowOf(app).nextStartedActivity)
            settle()
        } else {
            followStartedActivity()
        }
    }

    private fun signedIn(): MainActivity = signIn().also { click(R.id.textTrailsOffroadDismissTextButton) }

    @Test
    fun aPushOpensItsTrailInTheRunningApp() {
        val main = signedIn()
        val notification = push("title" to "Black Bear Pass is open", "body" to "Snow is gone", "target" to "trailDetails", "trailID" to "3")
        assertEquals("Black Bear Pass is open", shadowOf(notification).contentTitle)
        assertEquals("Snow is gone", shadowOf(notification).contentText)

        tap(notification)
        followToMain(main)
        assertSame(main, current)
        waitFor("the trail's details") { shows("Black Bear Pass") }

        // A message without a known target still shows, but its tap opens nothing.
        assertNull(push("title" to "Hello", "body" to "From the team").contentIntent)
    }

    @Test
    fun theTargetsOpenTheirScreens() {
        signedIn().finish()
        tap(push("title" to "Ouray", "body" to "This weekend", "target" to "eventDetails", "eventID" to "2"))
        followToMain()
        waitFor("the event's details") { shows("Ouray Trail Days") }
        assertTrue(backend.requests.any { it.method == "GET" && it.path == "/api/Event/2" })
        current.finish()

        // A push left untapped: the next one's tap opens its own target, not this trail.
        push("title" to "Rubicon", "body" to "Open again", "target" to "trailDetails", "trailID" to "2")
        tap(push("title" to "Leaders", "body" to "New week", "target" to "leaderboard"))
        followToMain()
        waitFor("the leaderboard") { shows("Dave Kowalski") && screenTexts().any { it.endsWith(" pts") } }
        assertFalse(shows("Rubicon Trail"))
    }

    @Test
    fun aGuestIsAskedToLogIn() {
        app.dataManager.walkthroughViewed = true
        app.dataManager.setLogInSkipped(true)
        app.dataManager.addUserToUgcList()
        tap(push("title" to "Badges", "body" to "See yours", "target" to "profileBadges"))
        followToMain()
        waitFor("the guest dialog") { shows(app.getString(R.string.failure_guest_profile_description)) }
        click(R.id.buttonGeneralFragmentPrimary)
        assertEquals(LoginActivity::class.java, followStartedActivity().javaClass)
    }
}
