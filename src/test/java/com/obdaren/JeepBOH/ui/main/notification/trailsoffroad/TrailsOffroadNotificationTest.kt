/*
 * Checks the partner promo that the main screen shows at first sign-in. When the partner app is
 * absent, its button opens a web page in the browser, and the promo does not come back on a later
 * launch. With the app installed, the menu opens it by its own URI scheme.
 */
package com.obdaren.JeepBOH.ui.main.notification.trailsoffroad

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The Trails Offroad promo at the main screen's first start, and its link. */
class TrailsOffroadNotificationTest : AppTest() {

    @Test
    fun thePromoShowsOnceAndOpensTheWebPageWithoutTheApp() {
        signIn()
        assertTrue(dialogFragments().any { it is TrailsOffroadNotificationFragment })
        click(R.id.buttonTrailsOffroadPrimary)
        val page = outsideIntent("the browser")
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://www.trailsoffroad.com/badge-of-honor", page.dataString)
        // Settling lets the dialog finish dismissing before its absence is checked.
        settle()
        assertFalse(dialogFragments().any { it is TrailsOffroadNotificationFragment })

        // A fresh main screen must not bring the promo back once it has been shown.
        launch(MainActivity::class.java)
        assertFalse(dialogFragments().any { it is TrailsOffroadNotificationFragment })
    }

    @Test
    fun withTheAppInstalledTheMenuButtonOpensIt() {
        // Registering an activity for the app's scheme makes the device look as if the app is
        // installed, so the menu can hand off to it.
        val torApp = ComponentName("com.example.trailsoffroad", "com.example.trailsoffroad.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(torApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(torApp, IntentFilter(Intent.ACTION_VIEW).apply {
            addDataScheme("trailsoffroad")
            addCategory(Intent.CATEGORY_DEFAULT)
        })
        signIn()
        // The promo shows again at this sign-in and is dismissed first, so the menu can be
        // reached.
        click(R.id.textTrailsOffroadDismissTextButton)
        click(R.id.buttonToolbarMainHamburger)
        click(R.id.buttonHamburgerTrailsOffroad)
        assertEquals("trailsoffroad://open", outsideIntent("the Trails Offroad app").dataString)
    }
}
