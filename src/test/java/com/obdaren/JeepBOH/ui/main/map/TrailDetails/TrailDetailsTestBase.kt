package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import android.widget.EditText
import backend.BackendStub
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.DataManager
import com.obdaren.JeepBOH.ui.main.MainActivity
import com.obdaren.JeepBOH.ui.splash.SplashActivity
import com.obdaren.JeepBOH.util.DateUtil
import java.util.Date

/** What the trail-details tests share: the ways in, and the signed-in user on the stand-in. */
abstract class TrailDetailsTestBase : AppTest() {

    /** The stand-in's record of the user signIn() signs in. */
    val me get() = backend.state.users.first { it.subject == "auth0|local-user" }

    /** Signs in (closing the Trails Offroad promo, as a user does) or starts as a guest. */
    fun start(guest: Boolean = false): MainActivity {
        if (!guest) return signIn().also {
            click(R.id.textTrailsOffroadDismissTextButton)
        }
        // A guest who skipped the login before and agreed to the community terms.
        app.dataManager.walkthroughViewed = true
        app.dataManager.setLogInSkipped(true)
        app.dataManager.addUserToUgcList()
        launch(SplashActivity::class.java)
        return followStartedActivity() as MainActivity
    }

    /** Starts, and opens trail [trailId]'s details as a tap on its map marker does. */
    fun openTrail(trailId: Int = 1, guest: Boolean = false) {
        start(guest)
        showTrail(trailId)
    }

    fun showTrail(trailId: Int) {
        (current as MainActivity).navigateToTrailDetailsById(trailId)
        waitFor("the trail's details") { shows(backend.state.trail(trailId)!!.title) }
    }

    fun shows(text: Int) = shows(app.getString(text))

    /** Types [text] into the field [id], as the keyboard does. */
    fun type(id: Int, text: String) = (screenViews().last { it.id == id } as EditText).setText(text)

    /** The app's own store, where its check-ins are kept. */
    val store get() = (app.dataManager as DataManager).persistentStoreManager

    val checkInPosts get() = backend.requests.count { it.method == "POST" && it.path == "/api/CheckIn" }

    /** A check-in time [minutes] before now, as the app stores it. */
    fun minutesAgo(minutes: Int): String = DateUtil.bohApiDateFormat.format(Date(System.currentTimeMillis() - minutes * 60_000L))

    /** Takes the stand-in off line; [online] brings it back (fresh state, the same user) on its port. */
    fun offline(): Int = backend.port.also { backend.stop() }

    fun online(port: Int) {
        backend = BackendStub.start(port)
        backend.state.createUser("auth0|local-user")
    }
}
