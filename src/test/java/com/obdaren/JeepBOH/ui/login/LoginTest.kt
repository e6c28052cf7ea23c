/*
 * Runs LoginActivity against LocalAccount's static flags and the fake backend, covering login
 * errors, the community terms dialog, email verification and About. The tests read which User
 * requests reached the backend and which activities were started. LocalAccount's flags are
 * process-wide, so restoreAccount resets them after each test.
 */
package com.obdaren.JeepBOH.ui.login

import android.net.ConnectivityManager
import android.widget.EditText
import com.auth0.android.provider.LocalAccount
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.ugc.UgcFragment
import com.obdaren.JeepBOH.ui.login.about.AboutDialogFragment
import com.obdaren.JeepBOH.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Logging in and its errors, the community terms, email verification and About. */
class LoginTest : AppTest() {

    /**
     * Without this reset, a blocked or unverified account would carry into the next test.
     */
    @After
    fun restoreAccount() {
        LocalAccount.blocked = false
        LocalAccount.emailVerified = true
    }

    /** Taps Login; the button drops taps closer together than its throttle, so time passes first. */
    private fun logIn() {
        // The one-second settle keeps successive taps from being dropped by the button's throttle.
        settle(1_000)
        click(R.id.buttonLoginLogin)
    }

    private fun waitForTerms() = waitFor("the community terms") { dialogFragments().any { it is UgcFragment } }

    /**
     * Only User paths are kept, written as "method path" with the API prefix removed, for example
     * "POST User".
     */
    private fun userRequests() = backend.requests.filter { it.path.contains("User") }.map { "${it.method} ${it.path.removePrefix("/api/")}" }

    @Test
    fun logInPostsUserAndOpensMainScreenOnce() {
        // She had continued as a guest before.
        app.dataManager.setLogInSkipped(true)
        launch(LoginActivity::class.java)
        logIn()
        waitForTerms()
        val user = backend.state.users.single { it.subject == "auth0|local-user" }
        // POST User first; its answer brings GET UserInfo (alongside other fetches).
        assertEquals("POST User", userRequests().first())
        assertTrue("GET UserInfo/${user.userId}" in userRequests())
        assertEquals(user.userId, app.dataManager.getCurrentUser()?.userId)

        click(R.id.buttonUgcPrimary)
        val started = mutableListOf<String>()
        // Each call drains newly started activities into started; a draining call that adds
        // nothing returns the list unchanged.
        val takeStarted = { generateSequence { shadowOf(app).nextStartedActivity }.mapNotNullTo(started) { it.component?.className } }
        // Draining again after settling catches a late second start, so the list proves the main
        // screen opened exactly once.
        waitFor("the main screen") { takeStarted().isNotEmpty() }
        settle()
        takeStarted()
        assertEquals(listOf(MainActivity::class.java.name), started)
        // The next start signs her in rather than taking the guest's way.
        assertFalse(app.dataManager.getLogInSkipped())
    }

    @Test
    fun loginErrorsShowTheirDialogs() {
        launch(LoginActivity::class.java)
        LocalAccount.blocked = true
        logIn()
        waitFor("the blocked-user dialog") { shows(app.getString(R.string.failure_auth_blocked_user_description)) }
        click(R.id.buttonGenericDialogClose)

        LocalAccount.blocked = false
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetworkInfo
        // With no active network, login shows the try-again dialog and no User request is sent.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        logIn()
        assertTrue(shows(app.getString(R.string.try_again_login_body)))
        assertEquals(emptyList<String>(), userRequests())

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // After the network is restored, the dialog's primary button retries the login, which now
        // reaches the terms.
        click(R.id.buttonGeneralFragmentPrimary)
        waitForTerms()
    }

    @Test
    fun communityTermsAskedUntilAgreed() {
        val login = launch(LoginActivity::class.java)
        logIn()
        waitForTerms()
        // Logging out from the terms clears the current user and leaves the Login button showing.
        click(R.id.textUgcLogOutButton)
        assertNull(app.dataManager.getCurrentUser())
        assertTrue(login.findViewById<android.view.View>(R.id.buttonLoginLogin).isShown)

        logIn()
        waitForTerms()
        click(R.id.buttonUgcPrimary)
        assertTrue(followStartedActivity() is MainActivity)
        // Agreeing records the agreement under the signed-in user's id.
        assertTrue(app.dataManager.userHasUGCAgreed(app.dataManager.getCurrentUser()!!.userId))
    }

    @Test
    fun unverifiedEmailOffersResend() {
        LocalAccount.emailVerified = false
        launch(LoginActivity::class.java)
        logIn()
        waitFor("the verify-email warning") { shows(app.getString(R.string.verify_account_warning_title)) }
        click(R.id.buttonVerifyAccountCloseWarning)

        // A second attempt with the email still unverified shows the help screen instead of the
        // warning.
        logIn()
        waitFor("the verify-email help") { shows(app.getString(R.string.verify_account_help_title)) }
        click(R.id.buttonVerifyAccountHelpResend)
        (screenViews().single { it.id == R.id.editTextVerifyAccountEmail } as EditText).setText("jordan@example.com")
        click(R.id.buttonVerifyAccountResend)
        assertTrue(shows(app.getString(R.string.verify_account_success)))
        // The backend receives the resend asynchronously, so the test waits for the address to
        // appear.
        waitFor("the resend request") { backend.state.emailVerifications == listOf("jordan@example.com") }
    }

    @Test
    fun aboutSignInStartsLogin() {
        launch(LoginActivity::class.java)
        click(R.id.buttonLoginAbout)
        assertTrue(dialogFragments().single() is AboutDialogFragment)
        // Signing in from About closes that dialog and sends POST User first, the same as the
        // Login button.
        click(R.id.buttonAboutSignIn)
        waitForTerms()
        assertTrue(dialogFragments().none { it is AboutDialogFragment })
        assertEquals("POST User", userRequests().first())
    }
}
