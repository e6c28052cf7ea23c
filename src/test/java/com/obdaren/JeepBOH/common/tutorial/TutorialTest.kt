/*
 * Drives the tutorial dialog through the UI. The first test opens it from the hamburger menu and
 * closes it with Got it. The second shows it when the main screen starts at a trail's location, in
 * place of the trails notification, until Don't show again is chosen. Both tests wait through the
 * self-turning pages to reach the last page, which holds the buttons.
 */
package com.obdaren.JeepBOH.common.tutorial

import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.DataManager
import com.obdaren.JeepBOH.ui.main.MainActivity
import com.obdaren.JeepBOH.ui.main.notification.trailsoffroad.TrailsOffroadNotificationFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The check-in tutorial, from the menu and at the main screen's start near a trail. */
class TutorialTest : AppTest() {

    /** The pages turn by themselves every ten seconds; the last one has the buttons. */
    private fun readToTheLastPage() {
        waitFor("the first page") { shows("Find a trail") }
        // Advancing 25 seconds lets the ten-second page timer fire twice, and the next assertion
        // expects that to land on the last page.
        settle(25_000)
        assertTrue(shows("Tap Check in on the trail page to earn points and badges."))
    }

    @Test
    fun theTutorialOpensFromTheMenuAndGotItRecordsTheView() {
        signIn()
        // The trails notification shown after sign-in is dismissed before the menu is opened.
        click(R.id.textTrailsOffroadDismissTextButton)
        click(R.id.buttonToolbarMainHamburger)
        click(R.id.buttonHamburgerTutorialCheckInTrail)
        readToTheLastPage()
        click("Got it")
        settle()
        assertFalse(dialogFragments().any { it is TutorialDialogFragment })
        // Got it stores a view time but leaves do-not-show unset.
        assertFalse(app.dataManager.isCheckInInstructionsDoNotShow())
        assertTrue(((app.dataManager as DataManager).persistentStoreManager.getCheckInTrailTutorialLastViewed()?.toLong() ?: 0L) > 0)
    }

    @Test
    fun nearATrailTheTutorialShowsAtStartUntilDoNotShowAgain() {
        setLocation(38.5873, -109.5160) // at Hell's Revenge
        signIn()
        assertTrue(dialogFragments().any { it is TutorialDialogFragment })
        assertFalse(dialogFragments().any { it is TrailsOffroadNotificationFragment })
        readToTheLastPage()
        click("Don't show again")
        settle()
        assertTrue(app.dataManager.isCheckInInstructionsDoNotShow())

        // A new launch at the same spot shows the trails notification again, and no tutorial.
        launch(MainActivity::class.java)
        assertFalse(dialogFragments().any { it is TutorialDialogFragment })
        assertTrue(dialogFragments().any { it is TrailsOffroadNotificationFragment })
    }
}
