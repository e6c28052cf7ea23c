package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.network.models.AppUpdateResponse
import com.obdaren.JeepBOH.data.models.ActivityTypes
import com.obdaren.JeepBOH.ui.login.LoginActivity
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_checkin.TrailCheckinDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TrailCheckinTest : TrailDetailsTestBase() {

    private fun pressCheckIn() = click(R.id.buttonTrailDetailsCheckInAction)

    private fun checkIn() {
        pressCheckIn()
        waitFor("the check-in dialog") { dialogFragments().any { it is TrailCheckinDialogFragment } && shows("Moab, UT") }
        click(R.id.trail_checkin_button)
    }

    @Test
    fun checkingInNearTheTrailEarnsItsPoints() {
        // The served cooldown is 0 minutes, so only the same-day rule can refuse a second check-in here.
        backend.state.config = AppUpdateResponse("5.0.0", "5.0.0", "5.3.0", "5.3.0", false, 0)
        openTrail(4)
        waitFor("the trail's two leaders") { shows("Maria Lopez") && shows("Rosa Whitfield") }
        setLocation(38.5436, -109.6227)
        checkIn()
        waitFor("the success dialog") { shows(R.string.success_check_in_badge_title) && shows("200 points") }
        click(R.id.buttonGeneralFragmentSecondary)
        // Back from another screen, the trail's leaderboard is fetched again and replaced: the user now stands in its top three.
        click(R.id.buttonPhotosComponentViewAll)
        current.onBackPressed()
        waitFor("the user on the trail's leaderboard") { shows("Jordan Reed") }

        // A minute later, past the cooldown, the same trail is refused for the rest of the day.
        val made = runBlocking { store.latestCheckInAtTrail(me.userId.toLong(), 4) }!!
        store.saveCheckIn(made.copy(submitted = minutesAgo(1)))
        settle(500)
        pressCheckIn()
        waitFor("the checked-in-today dialog") { shows(R.string.failure_checked_in_today_title) }
        assertEquals(1, checkInPosts)
        assertEquals(1, backend.state.userInfo(me).allTimeTrailCheckins)
        assertEquals(250, backend.state.userInfo(me).totalAchievementPoints)
    }

    /** A check-in open while the screen is rebuilt can no longer hand its result on, so it closes. */
    @Test
    fun theCheckInClosesWhenTheScreenIsRebuilt() {
        openTrail(4)
        setLocation(38.5436, -109.6227)
        pressCheckIn()
        waitFor("the check-in dialog") { dialogFragments().any { it is TrailCheckinDialogFragment } }
        rebuild()
        assertFalse(dialogFragments().any { it is TrailCheckinDialogFragment })
    }

    @Test
    fun aCheckInIsRefusedWithinTheCooldownAndTooFarAway() {
        openTrail(1)
        setLocation(38.5872, -109.5161)
        // A check-in made on another device a moment ago: the server refuses with its cooldown.
        backend.state.award(me.userId, ActivityTypes.CheckedIn, trailId = 4)
        checkIn()
        waitFor("the server's refusal") { shows("Slow Down!") }
        click(R.id.buttonGenericDialogClose)

        // The refused check-in was kept on the device, so the same-day rule refuses the next here before any request.
        pressCheckIn()
        waitFor("the checked-in-today dialog") { shows(R.string.failure_checked_in_today_title) }
        click(R.id.buttonGenericDialogClose)
        assertEquals(1, checkInPosts)

        showTrail(2)
        pressCheckIn()
        waitFor("the too-far dialog") { shows(R.string.failure_check_in_too_far_description) }
        assertEquals(1, checkInPosts)
        assertEquals(1, backend.state.userInfo(me).allTimeTrailCheckins)
    }

    @Test
    fun aGuestIsAskedToLogIn() {
        openTrail(1, guest = true)
        pressCheckIn()
        waitFor("the guest check-in dialog") { shows(R.string.failure_guest_checkin_description) }
        click(R.id.buttonGenericDialogClose)

        waitFor("the comments") { shows("Went up at sunrise") }
        click(R.id.layoutLikeContainer)
        waitFor("the guest like dialog") { shows(R.string.failure_guest_like_description) }
        click(R.id.buttonGeneralFragmentPrimary)
        assertTrue(followStartedActivity() is LoginActivity)
        assertTrue(backend.requests.none { it.method == "POST" && (it.path == "/api/CheckIn" || it.path.endsWith("/Like")) })
    }

    @Test
    fun anOfflineCheckInIsKeptAndSubmittedLater() {
        // A returning user whose app has never stored the achievement types.
        backend.failing += "GET AchievementTypes"
        signInAs("auth0|local-user")
        showTrail(1)
        setLocation(38.5872, -109.5161)
        val port = offline()
        checkIn()
        waitFor("the cached check-in dialog") { shows(R.string.check_in_success_cached_body_connectivity) }
        click(R.id.buttonGeneralFragmentPrimary)

        online(port)
        showTrail(1)
        click(R.id.layoutTrailDetailsPendingContainer)
        waitFor("the pending check-in") { dialogs().isEmpty() && screenViews().any { it.id == R.id.textPendingCheckinItemTitle } }
        click(R.id.buttonPendingCheckInReSubmit)
        waitFor("the check-in to reach the stand-in") { backend.state.userInfo(me).allTimeTrailCheckins == 1 }
        // Back on the trail's details, nothing is pending any more.
        waitFor("the list to close and nothing pending") {
            screenViews().none { it.id == R.id.buttonPendingCheckInReSubmit || it.id == R.id.layoutTrailDetailsPendingContainer } && shows("Went up at sunrise")
        }
    }
}
