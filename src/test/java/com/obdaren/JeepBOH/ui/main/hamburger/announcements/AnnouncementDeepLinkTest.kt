/*
 * Opens the announcements from the menu, taps an announcement's in-app link text, and expects the
 * trail details with the announcements dialog dismissed.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.announcements

import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import org.junit.Assert.assertFalse
import org.junit.Test

/** An announcement's in-app link opens its target screen. */
class AnnouncementDeepLinkTest : AppTest() {

    @Test
    fun anAnnouncementLinkOpensTheTrail() {
        signIn()
        click(R.id.textTrailsOffroadDismissTextButton)
        click(R.id.buttonToolbarMainHamburger)
        click(R.id.layoutHamburgerAnnouncements)
        waitFor("the announcements") { shows("Black Bear Pass opens for the season") }

        click("See the pass")
        waitFor("the trail's details") { shows("Telluride, CO") }
        // Following the link closes the announcements dialog instead of leaving it stacked.
        assertFalse(dialogFragments().any { it is AnnouncementsFragment })
    }
}
