/*
 * Opens the main menu, after sign-in or as a guest, and checks its header, the legal text panels
 * and the support mail. The menu is a dialog fragment, so its views are looked up through
 * screenViews() and its presence through dialogFragments(). The contact test first runs with no
 * mail handler, then registers one with Robolectric's package manager and captures the outgoing
 * intent.
 */
package com.obdaren.JeepBOH.ui.main.hamburger

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The menu, the legal texts and the support email. */
class HamburgerTest : AppTest() {

    private fun openMenu() {
        signIn()
        click(R.id.textTrailsOffroadDismissTextButton)
        click(R.id.buttonToolbarMainHamburger)
        settle()
    }

    @Test
    fun theMenuOpensWithTheUsersNameAndTheNewsCount() {
        openMenu()
        // Local helper that reads a view's text by id; it throws if no view with that id is on
        // screen.
        fun text(id: Int) = (screenViews().first { it.id == id } as TextView).text.toString()
        waitFor("the user's name") { text(R.id.textHamburgerUserFullName) == "Jordan Reed" }
        assertEquals("user6@example.com", text(R.id.textHamburgerEmail))
        // The pip shows the number of news items in the backend's data, three before any test adds
        // one.
        assertEquals("3", text(R.id.textHamburgerAnnouncementPip))
        assertTrue(screenViews().any { it.id == R.id.buttonHamburgerTrailsOffroad })
        click(R.id.buttonHamburgerClose)
        settle()
        // Close removes the menu dialog fragment itself, not just its views.
        assertFalse(dialogFragments().any { it is HamburgerFragment })
    }

    @Test
    fun aGuestsMenuHasNoTrailsOffroadButton() {
        signInAs(null)
        click(R.id.buttonToolbarMainHamburger)
        settle()
        assertTrue(screenViews().any { it.id == R.id.buttonHamburgerContactUs })
        assertFalse(screenViews().any { it.id == R.id.buttonHamburgerTrailsOffroad })
    }

    @Test
    fun theLegalTextsOpenFromTheMenu() {
        openMenu()
        click(R.id.buttonHamburgerDisclaimer)
        settle()
        assertTrue(shows("Disclaimer"))
        assertTrue(shows("Off-road driving carries risk."))
        // The panel is closed before the next legal text is opened from the menu.
        click(R.id.buttonHamburgerContentClose)
        settle()
        click(R.id.buttonHamburgerTermsOfUse)
        settle()
        assertTrue(shows("Terms of use"))
        assertTrue(shows("By using the app you agree to these terms. Drive safely and respect the land."))
    }

    @Test
    fun contactUsWritesToSupport() {
        openMenu()
        click(R.id.buttonHamburgerContactUs)
        settle()
        // With no app handling mailto, the app shows an alert instead of starting an activity.
        assertTrue("no mail app: an alert says so", dialogs().isNotEmpty() && shows(app.getString(R.string.missing_sendto_handler_error_title)))
        click(app.getString(R.string.ok))

        val mailApp = ComponentName("org.example.mail", "org.example.mail.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mailApp)
        // An implicit SENDTO only resolves to a filter that has both the mailto scheme and the
        // DEFAULT category.
        shadowOf(app.packageManager).addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto"); addCategory(Intent.CATEGORY_DEFAULT) })
        click(R.id.buttonHamburgerContactUs)
        val mail = outsideIntent("the mail app")
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The address travels in EXTRA_EMAIL, so the data URI is a bare mailto:.
        assertEquals("mailto:", mail.dataString)
        assertEquals(listOf("help.desk@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // The body carries the app version for support.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("App Version: 6.0.5"))
    }
}
