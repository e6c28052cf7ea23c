/*
 * Drives MainActivity as a user would and checks which fragment fills the container, what a guest
 * is told, and when the announcements dot is visible. The three getters read the current activity,
 * the fragment in the container and the dot's visibility again on each access, so every assertion
 * sees the screen after the last tap. Each test first has to reach MainActivity, by signing in or
 * through the splash screen, because the getters cast `current` to MainActivity.
 */
package com.obdaren.JeepBOH.ui.main

import android.view.View
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.login.LoginActivity
import com.obdaren.JeepBOH.ui.main.events.EventsFragment
import com.obdaren.JeepBOH.ui.main.home.HomeFragment
import com.obdaren.JeepBOH.ui.main.map.DestinationsFragment
import com.obdaren.JeepBOH.ui.main.photos.PhotosFragment
import com.obdaren.JeepBOH.ui.main.profile.ProfileFragment
import com.obdaren.JeepBOH.ui.splash.SplashActivity
import com.obdaren.JeepBOH.util.DateUtil
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The main screen's tabs, what a guest is asked, and the announcements dot. */
class MainShellTest : AppTest() {

    /**
     * The cast runs on every read and throws ClassCastException if another activity, such as the
     * login screen, is current.
     */
    private val main get() = current as MainActivity
    /**
     * The fragment currently attached to R.id.fragmentContainer, or null before any fragment is
     * attached.
     */
    private val content get() = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
    /**
     * Yields the visibility int (VISIBLE, INVISIBLE or GONE), not the view, so assertions compare
     * constants.
     */
    private val dot get() = main.findViewById<View>(R.id.imageToolbarMainAnnouncementsDot).visibility

    @Test
    fun theFiveTabsSwitchTheirScreens() {
        signIn()
        // Dismisses the promo shown after sign-in before any tab is used; Home is expected as the
        // landing fragment.
        click(R.id.textTrailsOffroadDismissTextButton)
        assertTrue(content is HomeFragment)
        // Tab indices as used here: 0 Home, 1 Destinations, 2 Photos, 3 Profile, 4 Events.
        openTab(R.id.tabLayoutMainBottomNav, 2)
        // The type check alone can pass before the feed has loaded, so the wait also needs text
        // that comes from the backend's data.
        waitFor("the photo feed") { content is PhotosFragment && shows("Top of the pass") }
        openTab(R.id.tabLayoutMainBottomNav, 3)
        waitFor("the user's profile") { content is ProfileFragment && shows("Jordan Reed") }
        openTab(R.id.tabLayoutMainBottomNav, 4)
        assertTrue(content is EventsFragment)
        openTab(R.id.tabLayoutMainBottomNav, 1)
        assertTrue(content is DestinationsFragment)
        openTab(R.id.tabLayoutMainBottomNav, 0)
        waitFor("the featured trail") { content is HomeFragment && shows("Hell's Revenge") }
    }

    @Test
    fun aGuestIsAskedToLogInForTheProfileTabAndToSuggestATrail() {
        // These preset flags take the splash past the warning, the walkthrough and login, so it
        // opens MainActivity for a guest.
        app.dataManager.initialWarningAccepted = true
        app.dataManager.walkthroughViewed = true
        app.dataManager.setLogInSkipped(true)
        app.dataManager.addUserToUgcList()
        launch(SplashActivity::class.java)
        // The cast fails the test at once if the splash routes anywhere else.
        followStartedActivity() as MainActivity
        openTab(R.id.tabLayoutMainBottomNav, 3)
        // For a guest the Profile tab does not switch: Home stays, and a guest dialog is shown
        // instead.
        assertTrue(content is HomeFragment)
        assertTrue(shows(app.getString(R.string.failure_guest_profile_description)))
        // The secondary button leaves the dialog without going to login, so the menu can be opened
        // next.
        click(R.id.buttonGeneralFragmentSecondary)
        settle()

        click(R.id.buttonToolbarMainHamburger)
        click(R.id.buttonHamburgerSuggest)
        settle()
        assertTrue(shows(app.getString(R.string.failure_guest_suggest_description)))
        click(R.id.buttonGeneralFragmentPrimary)
        assertTrue(followStartedActivity() is LoginActivity)
    }

    @Test
    fun theDotShowsWhileTheBackendHasNewsNewerThanTheLastView() {
        signIn()
        click(R.id.textTrailsOffroadDismissTextButton)
        // Right after sign-in, the backend's news is newer than any recorded view, so the dot
        // shows.
        waitFor("the dot") { dot == View.VISIBLE }
        click(R.id.buttonToolbarMainHamburger)
        click(R.id.layoutHamburgerAnnouncements)
        waitFor("the announcements") { shows("Black Bear Pass opens for the season") }
        // Opening the announcements records the view, so the dot is hidden.
        assertEquals(View.INVISIBLE, dot)

        launch(MainActivity::class.java)
        // The count runs over every request in the test, so the threshold has to exceed the News
        // requests that the earlier screens already made.
        waitFor("the news") { backend.requests.count { it.path == "/api/News" } >= 3 }
        settle()
        assertEquals(View.INVISIBLE, dot)

        // Timestamps count whole seconds, so a minute ahead is surely newer than the last view.
        val newer = DateUtil.bohApiDateFormat.format(Date(System.currentTimeMillis() + 60_000))
        // Copying item 0 keeps its other fields valid, and a new id and a timestamp a minute ahead
        // make it the newest item.
        backend.state.news += backend.state.news[0].copy(newsId = 4, title = "Fordyce opens", newsTimestamp = newer)
        launch(MainActivity::class.java)
        waitFor("the dot for the newer news") { dot == View.VISIBLE }
    }
}
