/*
 * Launches the splash activity under different stored state and served configs and checks where it
 * goes next. Routing depends on whether the walkthrough was seen and whether a login is stored.
 * The update gate shows a forced, optional or maintenance dialog from the config. A denied
 * notification permission with a rationale shows the rationale first. start() returns the activity
 * splash started, so most cases assert on its type.
 */
package com.obdaren.JeepBOH.ui.splash

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import com.google.android.material.tabs.TabLayout
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.network.models.AppUpdateResponse
import com.obdaren.JeepBOH.ui.login.LoginActivity
import com.obdaren.JeepBOH.ui.main.MainActivity
import com.obdaren.JeepBOH.ui.onboarding.OnboardingActivity
import com.obdaren.JeepBOH.ui.splash.maintenance.MaintenanceDialogView
import com.obdaren.JeepBOH.ui.splash.required.ReqUpdateDialogView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The launcher screen routes the user, gates the app's version and asks for notifications. */
class SplashTest : AppTest() {

    /**
     * Launches splash and returns whatever activity it started next.
     */
    private fun start() = launch(SplashActivity::class.java).let { followStartedActivity() }

    /**
     * Only the minimum, current and maintenance values vary; the other fields stay fixed for every
     * case.
     */
    private fun serveConfig(minimum: String = "5.0.0", current: String = "5.3.0", maintenance: Boolean = false) {
        backend.state.config = AppUpdateResponse(minimum, "5.0.0", current, "5.3.0", maintenance, 90)
    }

    @Test
    fun routesByFirstRunAndStoredLogin() {
        assertTrue(start() is OnboardingActivity)

        app.dataManager.walkthroughViewed = true
        assertTrue(start() is LoginActivity)

        // The signed-in activity is finished so the next start runs from splash with the login
        // kept.
        signIn().finish()
        val tabs = (start() as MainActivity).findViewById<TabLayout>(R.id.tabLayoutMainBottomNav)
        val titles = listOf(R.string.home, R.string.title_map, R.string.photos, R.string.profile, R.string.events_title).map { app.getString(it) }
        // The main screen is expected to have five tabs in this order.
        assertEquals(titles, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun forcedUpdateCannotBeDismissed() {
        app.dataManager.walkthroughViewed = true
        // A minimum above the installed version forces the update.
        serveConfig(minimum = "6.0.0", current = "6.0.0")
        val store = Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.play_store_url))).setPackage(app.getString(R.string.play_store_vending))
        // Registers an activity for the store intent so the update button's intent resolves in the
        // test package manager.
        shadowOf(app.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = store.`package`; name = "Store" } })
        val splash = launch(SplashActivity::class.java)

        val dialog = dialogs().single()
        // Back must neither close the dialog nor finish splash.
        dialog.onBackPressed()
        settle()
        assertTrue(dialog.isShowing && dialogFragments().single() is ReqUpdateDialogView)
        assertFalse(splash.isFinishing)
        click(R.id.reqUpdateButton)
        assertEquals(store.`package`, outsideIntent("the Play Store").`package`)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun optionalUpdateSkipIsRecorded() {
        app.dataManager.walkthroughViewed = true
        // A newer current version with a met minimum gives the optional dialog.
        serveConfig(current = "5.4.0")
        launch(SplashActivity::class.java)
        click(R.id.textOptionalSkipLink)
        assertTrue(followStartedActivity() is LoginActivity)
        assertEquals("5.4.0", app.dataManager.getLatestAppUpdateVersionSkipped())
        // the skipped version is not offered again
        assertTrue(start() is LoginActivity)
    }

    @Test
    fun maintenanceDialogShowsOnce() {
        app.dataManager.walkthroughViewed = true
        serveConfig(maintenance = true)
        launch(SplashActivity::class.java)
        assertTrue(dialogFragments().single() is MaintenanceDialogView)
        click(R.id.maintenanceButton)
        assertTrue(followStartedActivity() is LoginActivity)
        // the next start proceeds without it
        assertTrue(start() is LoginActivity)
    }

    @Test
    fun notificationRationaleLeadsToTheRequest() {
        app.dataManager.walkthroughViewed = true
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A denied permission plus a rationale makes splash show its own explanation before
        // asking.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        val splash = launch(SplashActivity::class.java)
        assertTrue(shows(app.getString(R.string.permission_notifications_title)))

        click(app.getString(R.string.ok))
        val request = shadowOf(splash).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        // The denial is fed back by hand, and splash still routes on to login.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(followStartedActivity() is LoginActivity)
    }
}
