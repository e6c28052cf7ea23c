/*
 * Drives DataManager's review schedule through its gates: no account, a prompt already open, the
 * canceled flag, and a time that was never set. Each gate is switched on and off in turn while the
 * others allow the prompt.
 */
package com.obdaren.JeepBOH.data.reviewmanager

import android.app.Activity
import com.obdaren.JeepBOH.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** BOHReviewManager's schedule, as DataManager asks it: who is asked, and when not (AppReviewTest plays the prompt). */
class ReviewScheduleTest : AppTest() {

    private val dataManager get() = app.dataManager

    @Test
    fun aGuestIsNeverAskedNorTheOpenOrCancelledPromptRepeated() {
        // The time is set one millisecond in the past, so only the other conditions decide the
        // answer.
        dataManager.setAppReviewTime(System.currentTimeMillis() - 1)
        assertFalse("a guest", dataManager.shouldShowReview())

        var signedIn = false
        // The activity is a bare Robolectric activity; the third callback marks success, and the
        // last one fails the test with the login error.
        dataManager.logIn(Robolectric.buildActivity(Activity::class.java).setup().get(), {}, { signedIn = true }) { throw AssertionError("login: $it") }
        waitFor("the login") { signedIn }
        assertTrue(dataManager.shouldShowReview())
        dataManager.appReviewActive = true
        assertFalse("the prompt is open", dataManager.shouldShowReview())
        dataManager.appReviewActive = false
        dataManager.setAppReviewCanceled(true)
        assertFalse("once answered or closed", dataManager.shouldShowReview())

        dataManager.setAppReviewCanceled(false)
        // A time of 0 counts as never scheduled.
        dataManager.setAppReviewTime(0)
        val now = System.currentTimeMillis()
        assertFalse("the first ask only schedules", dataManager.shouldShowReview())
        // The first ask stores now plus 1,814,000,000 ms, just under 21 days. The minute of
        // tolerance absorbs the time between reading now and the call.
        assertEquals((now + 1_814_000_000L).toDouble(), dataManager.getAppReviewTime().toDouble(), 60_000.0)
    }
}
