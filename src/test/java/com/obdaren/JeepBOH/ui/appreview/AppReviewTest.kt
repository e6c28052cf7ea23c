/*
 * Signs in, moves the review time, and selects bottom tabs to see whether AppReviewActivity is
 * started. It then plays the prompt's buttons, checks the outside intent they send, and hands the
 * prompt's result back to MainActivity. Each path ends with the canceled flag set, so the prompt
 * is not offered again.
 */
package com.obdaren.JeepBOH.ui.appreview

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.main.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The rate-the-app prompt, when BOHReviewManager's schedule allows. */
class AppReviewTest : AppTest() {

    /**
     * main is kept so returnFrom can deliver the prompt's result to the activity that started it.
     */
    private lateinit var main: MainActivity

    private fun signedIn() {
        main = signIn()
        // The offroad text is dismissed before tabs are selected.
        click(R.id.textTrailsOffroadDismissTextButton)
    }

    /** The time the schedule set has come. */
    private fun due() = app.dataManager.setAppReviewTime(System.currentTimeMillis() - 1)

    /** Selects a bottom tab, as the user does, and returns whether the prompt opened. */
    private fun selectTab(tab: String): Boolean {
        // Draining earlier starts leaves peekNextStartedActivity looking only at what the tab
        // click starts.
        generateSequence { shadowOf(app).nextStartedActivity }.count() // starts the test has no use for
        click(tab)
        settle(500)
        return shadowOf(app).peekNextStartedActivity()?.component?.className == AppReviewActivity::class.java.name
    }

    /** Android hands the prompt's result back to the main screen. */
    private fun returnFrom(review: Activity) {
        assertTrue(review.isFinishing)
        // The result arrives as though Android returned it, using the result code and intent the
        // prompt set when it finished.
        shadowOf(main).receiveResult(Intent(app, AppReviewActivity::class.java), shadowOf(review).resultCode, shadowOf(review).resultIntent)
        settle(500)
    }

    @Test
    fun ratingOpensThePlayStore() {
        signedIn()
        due()
        assertTrue(selectTab("Events"))
        val review = followStartedActivity()
        click(R.id.imageAppReviewPromptThumbUp)
        click(R.id.buttonAppReviewPositiveFeedbackButton)
        // Positive feedback opens the store page through the market scheme for this package.
        assertEquals("market://details?id=com.obdaren.JeepBOH", outsideIntent("the Play Store").dataString)
        returnFrom(review)
        assertTrue(app.dataManager.getAppReviewCanceled())
    }

    @Test
    fun feedbackGoesByEmail() {
        // A resolvable SENDTO mailto handler is registered, so the negative-feedback path has a
        // mail app to send to.
        val mail = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "Compose" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail)
        signedIn()
        due()
        assertTrue(selectTab("Photos"))
        val review = followStartedActivity()
        click(R.id.imageAppReviewPromptThumbDown)
        click(R.id.buttonAppReviewNegativeFeedbackButton)
        val email = outsideIntent("the mail app")
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertArrayEquals(arrayOf(app.getString(R.string.support_email_address)), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
        returnFrom(review)
        assertTrue(app.dataManager.getAppReviewCanceled())
    }

    @Test
    fun notBeforeItsTimeAndCancelIsRecorded() {
        signedIn()
        // No time is set yet, so this first selection only schedules the prompt.
        assertFalse(selectTab("Events"))
        val inThreeWeeks = System.currentTimeMillis() + 1_814_000_000L
        // inThreeWeeks is taken after scheduling, so the stored time must be no later than it and
        // at most a minute earlier.
        assertTrue(app.dataManager.getAppReviewTime() in inThreeWeeks - 60_000..inThreeWeeks)

        due()
        assertTrue(selectTab("Home"))
        val review = followStartedActivity()
        // Closing the prompt without rating still records the cancel.
        click(R.id.layoutAppReviewPromptCloseButtonArea)
        returnFrom(review)
        assertTrue(app.dataManager.getAppReviewCanceled())
    }
}
