/*
 * Signs out through the menu's confirmation dialog and checks that the current user and the stored
 * credential preferences are both cleared. Because of that, a new start from the splash routes to
 * login.
 */
package com.obdaren.JeepBOH.ui.main.hamburger

import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.login.LoginActivity
import com.obdaren.JeepBOH.ui.splash.SplashActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Signing out from the menu. */
class SignOutTest : AppTest() {

    @Test
    fun signOutClearsTheLoginAfterConfirmation() {
        signIn()
        click(R.id.buttonToolbarMainHamburger)
        settle()
        click(R.id.buttonHamburgerSignOut)
        assertTrue(shows(app.getString(R.string.sign_out_confirmation_body)))
        // The button label is the yes string upper-cased, as it is displayed.
        click(app.getString(R.string.yes).uppercase())
        assertTrue(followStartedActivity() is LoginActivity)

        assertNull(app.dataManager.getCurrentUser())
        // Every key in that preference file is gone, not just the access token.
        assertTrue(app.getSharedPreferences("com.auth0.authentication.storage", 0).all.isEmpty())
        // nothing is left to log in with at the next start
        launch(SplashActivity::class.java)
        assertTrue(followStartedActivity() is LoginActivity)
    }
}
