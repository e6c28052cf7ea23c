package com.obdaren.JeepBOH.ui.splash

import android.content.Intent
import android.net.Uri
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A bohtrail://<id> link opens Splash, which hands the trail to Main. */
class TrailDeepLinkTest : AppTest() {

    /** The user, out of the app, follows [link]: Splash logs in with the stored login and opens Main. */
    private fun follow(link: String) {
        current.finish()
        generateSequence { shadowOf(app).nextStartedActivity }.count() // starts the test has no use for
        launch(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        followStartedActivity()
    }

    @Test
    fun aTrailLinkOpensTheTrailAndAnUnknownOneSaysNotFound() {
        signIn()
        follow("bohtrail://2")
        waitFor("the trail's details") { shows("Rubicon Trail") }

        follow("bohtrail://99")
        waitFor("the not-found dialog") { shows(app.getString(R.string.invalid_trail_body)) }
        assertTrue(backend.requests.any { it.method == "GET" && it.path == "/api/Trail/99" })
        assertFalse(shows(app.getString(R.string.failure_generic_description_bug)))
    }
}
