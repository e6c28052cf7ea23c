package com.obdaren.JeepBOH

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import backend.BackendStub
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.result.Credentials
import com.google.android.material.tabs.TabLayout
import com.obdaren.JeepBOH.ui.login.LoginActivity
import com.obdaren.JeepBOH.ui.main.MainActivity
import com.obdaren.JeepBOH.ui.splash.SplashActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Base of the app tests. It plays the host's part that Robolectric leaves to a test: the backend
 * stand-in runs on a free port with fresh state for each test (BadgeOfHonorApp reaches it through the
 * boh.* system properties), the activities the app starts are started, the main thread runs until the
 * app's background work has answered, and what the screen shows can be read and clicked.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        lateinit var backend: BackendStub

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendStub.start(0)
            System.setProperty("boh.api_base_url", backend.apiBaseUrl)
            System.setProperty("boh.update_base_url", backend.updateBaseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    val app: BadgeOfHonorApp get() = ApplicationProvider.getApplicationContext()

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** The activity the user sees: the last one started and not finished. */
    val current: Activity get() = controllers.map { it.get() }.let { all -> all.lastOrNull { !it.isFinishing } ?: all.last() }

    @Before
    fun freshBackend() {
        backend = BackendStub.start(backend.port.also { backend.stop() })
        // FileProvider caches its roots per process; Robolectric gives each test new app folders.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        BadgeOfHonorApp.hasDisplayedSplash = false
        BadgeOfHonorApp.hasAnimatedFeaturedTrail = false
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** The user switches to another app and back. */
    fun leaveAndReturn(activity: Activity) {
        with(InstrumentationRegistry.getInstrumentation()) {
            callActivityOnPause(activity)
            callActivityOnStop(activity)
            callActivityOnRestart(activity)
            callActivityOnStart(activity)
            callActivityOnResume(activity)
        }
    }

    /** The system rebuilds the current activity, as when the phone turns. */
    fun rebuild() {
        controllers.last { it.get() == current }.recreate()
        settle()
    }

    /** Starts [type] as the launcher would, and runs it until it settles. */
    fun <A : Activity> launch(type: Class<A>, intent: Intent = Intent(app, type)): A {
        val controller = Robolectric.buildActivity(type, intent.setClass(app, type)).setup()
        controllers += controller
        settle()
        return controller.get()
    }

    /** Intents the app sent to other apps (a browser, the mail app, the Play Store, the share sheet…). */
    val outsideIntents = mutableListOf<Intent>()

    /** Takes the intents the app has started so far: its own activities are returned, others kept in [outsideIntents]. */
    private fun takeStartedIntents(): List<Intent> {
        val intents = generateSequence { shadowOf(app).nextStartedActivity } +
            controllers.asSequence().flatMap { controller -> generateSequence { shadowOf(controller.get()).nextStartedActivity } }
        return intents.toList().filter { intent ->
            (intent.component?.packageName == app.packageName).also { own -> if (!own) outsideIntents += intent }
        }
    }

    /** Starts the activity the app asked for last, as Android would, once it has asked. */
    fun followStartedActivity(): Activity {
        var intent: Intent? = null
        waitFor("the app to start an activity") {
            intent = takeStartedIntents().lastOrNull()
            intent != null
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<Activity>
        return launch(type, intent!!)
    }

    /** Waits for the app to send an intent to another app, and returns it. */
    fun outsideIntent(what: String = "an intent to another app"): Intent {
        val before = outsideIntents.size
        waitFor(what) { takeStartedIntents(); outsideIntents.size > before }
        return outsideIntents.last()
    }

    /**
     * Runs the main thread, a frame at a time, until [condition] holds: background work (the backend,
     * the store) answers in real time meanwhile.
     */
    fun waitFor(what: String = "the condition", timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            step(16)
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; screen shows ${screenTexts()}")
            Thread.sleep(10)
        }
    }

    /** Lets [millis] of the app's time pass: animations and delays run, background work answers. */
    fun settle(millis: Long = 3_000) {
        repeat((millis / 50).toInt()) {
            step(50)
            Thread.sleep(3)
        }
        step(0)
    }

    /**
     * One step of the main thread. Robolectric never marks its windows visible, so the images on
     * screen are told they are, as Android tells them when a window shows (a Lottie animation plays
     * only then).
     */
    private fun step(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        if (controllers.isNotEmpty()) {
            screenViews().filterIsInstance<ImageView>().filter { it.drawable?.isVisible == false }
                .forEach { it.onVisibilityAggregated(true) }
        }
        if (millis > 0) looper.idleFor(Duration.ofMillis(millis))
    }

    /**
     * Signs in as a user does: through the login screen (the Auth0 stand-in answers at once), agreeing
     * to the community terms, to the main screen. The onboarding is recorded as seen, as it records
     * itself.
     */
    fun signIn(): MainActivity {
        app.dataManager.initialWarningAccepted = true
        app.dataManager.walkthroughViewed = true
        launch(LoginActivity::class.java)
        click(R.id.buttonLoginLogin)
        waitFor("the community terms") { screenViews().any { it.id == R.id.buttonUgcPrimary } }
        click(R.id.buttonUgcPrimary)
        return followStartedActivity() as MainActivity
    }

    /** The dialogs on screen, top last. */
    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** Every view on screen: the current activity's and the showing dialogs'. */
    fun screenViews(): List<View> {
        val activityRoot = if (controllers.isEmpty()) emptyList() else listOf(current.window.decorView)
        val roots = activityRoot + dialogs().mapNotNull { it.window?.decorView }
        return roots.flatMap { it.descendants() }.filter { it.isShown }
    }

    fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

    /** The texts the screen shows. */
    fun screenTexts(): List<String> = screenViews().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    fun shows(text: String): Boolean = screenTexts().any { it.contains(text, ignoreCase = true) }

    /** Clicks the view that shows [text] (or the nearest clickable view around it), once it shows. */
    fun click(text: String) {
        var found: View? = null
        waitFor("\"$text\" on screen") {
            found = screenViews().lastOrNull { it is TextView && it.text.toString().equals(text, ignoreCase = true) }
                ?: screenViews().lastOrNull { it is TextView && it.text.toString().contains(text, ignoreCase = true) }
            found != null
        }
        val view = found!!
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        pauseBeforeTap()
        (target ?: view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A user's taps are never closer than this; the app ignores a second tap within 600 ms. */
    private fun pauseBeforeTap() = step(700)

    fun click(id: Int) {
        var found: View? = null
        waitFor("view ${app.resources.getResourceEntryName(id)} on screen") { found = screenViews().lastOrNull { it.id == id }; found != null }
        val view = found!!
        pauseBeforeTap()
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The dialog fragments of the current activity, top last. */
    fun dialogFragments(manager: FragmentManager = (current as FragmentActivity).supportFragmentManager): List<DialogFragment> =
        manager.fragments.flatMap { listOf(it) + dialogFragments(it.childFragmentManager) }.filterIsInstance<DialogFragment>()

    /** Puts the device at [latitude], [longitude], as its location provider would. */
    fun setLocation(latitude: Double, longitude: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
    }

    /** The screen shown in the main activity's content container. */
    fun screenFragment() = (current as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /** Signs in as a returning user whose stored login names [subject] (a guest for null), from the app's start. */
    fun signInAs(subject: String?): MainActivity {
        app.dataManager.initialWarningAccepted = true
        app.dataManager.walkthroughViewed = true
        if (subject == null) app.dataManager.setLogInSkipped(true) else {
            CredentialsManager(AuthenticationAPIClient(Auth0("", "")), SharedPreferencesStorage(app)).saveCredentials(Credentials.issue(subject))
            var signedIn = false
            app.dataManager.refreshCredentials({ signedIn = true }, { throw AssertionError("no sign-in: $it") })
            waitFor("the sign-in") { signedIn }
        }
        app.dataManager.addUserToUgcList()
        launch(SplashActivity::class.java)
        val main = followStartedActivity() as MainActivity
        if (subject != null) {
            click(R.id.textTrailsOffroadDismissTextButton)
        }
        return main
    }

    /** Taps tab [position] of the tab bar [tabs]. */
    fun openTab(tabs: Int, position: Int) {
        (screenViews().first { it.id == tabs } as TabLayout).getTabAt(position)!!.view.performClick()
        settle()
    }

    /** Taps [view] and lets the app answer. */
    fun tap(view: View) {
        view.performClick()
        settle()
    }

    /** The list row that shows [text]. */
    fun row(text: String): View {
        var view = screenViews().first { it is TextView && it.text.toString() == text }
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /** Plays the host returning [code] and [data] to [activity] for [request]: it was stopped meanwhile and restarts. */
    fun answer(activity: Activity, request: Intent, code: Int, data: Intent?) {
        val controller = controllers.first { it.get() === activity }
        controller.pause().stop().restart()
        shadowOf(activity).receiveResult(request, code, data)
        controller.resume()
        settle()
    }
}
