/*
 * Opens My data from the menu and checks that its two links leave as view intents carrying URLs
 * from string resources. It also deletes the account through its confirmation and expects a GDPR
 * delete request, the user removed from the backend, the walkthrough flag reset and a return to
 * login.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.mydata

import android.content.Intent
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** My data's links, and deleting the account. */
class MyDataTest : AppTest() {

    private fun openMyData() {
        signIn()
        click(R.id.buttonToolbarMainHamburger)
        settle()
        click(R.id.buttonHamburgerMyData)
        settle()
    }

    @Test
    fun linksOpenTheirPages() {
        openMyData()
        click(R.id.buttonMyDataPrivacyPolicy)
        val privacy = outsideIntent("the privacy policy")
        click(R.id.buttonMyDataPersonalInfo)
        val doNotSell = outsideIntent("the do-not-sell page")
        assertEquals(listOf(Intent.ACTION_VIEW, Intent.ACTION_VIEW), listOf(privacy.action, doNotSell.action))
        // Comparing against the string resources keeps the test valid if the URLs change.
        assertEquals(app.getString(R.string.my_data_privacy_policy_url), privacy.dataString)
        assertEquals(app.getString(R.string.my_data_do_not_sell_url), doNotSell.dataString)
    }

    @Test
    fun deleteAccountErasesItAndReturnsToLogin() {
        openMyData()
        val userId = app.dataManager.getCurrentUser()!!.userId
        click(R.id.buttonMyDataDeleteMyAccount)
        settle()
        click(R.id.buttonDeleteAccountDelete)
        waitFor("the success dialog") { shows(app.getString(R.string.success_account_deleted_title)) }

        // The delete request goes to the GDPR path with the user's id.
        assertTrue(backend.requests.any { it.method == "DELETE" && it.path == "/api/User/GDPR/$userId" })
        assertNull(backend.state.user(userId))
        // Deletion also resets the walkthrough flag, so that flag is back to its first-run state.
        assertFalse(app.dataManager.walkthroughViewed)
        click(R.id.buttonGeneralFragmentPrimary)
        assertTrue(followStartedActivity() is LoginActivity)
    }
}
