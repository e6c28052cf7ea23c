/*
 * Drives the badge screens end to end against a fake backend. Each test signs in, seeds the
 * backend state with a check-in, an award or an existing badge request, and opens the badges hub
 * from the Profile tab. It then walks either the request form or the order-status screen. The
 * private helpers run in the order start, check-in or award, openBadgesHub, fillRequestForm,
 * chooseColorado, because each one waits for the screen that the next one taps. Assertions read
 * both the recorded HTTP requests and the badge requests the backend stored, so a test checks what
 * the app sent as well as what the server kept.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges

import android.widget.ListView
import backend.BadgeRequestRec
import backend.now
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.ActivityTypes
import com.obdaren.JeepBOH.data.models.BadgeRequest
import com.obdaren.JeepBOH.ui.common.input.BohFormInput
import com.obdaren.JeepBOH.ui.common.templates.dialog.GeneralDialogFragment
import com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.confirmAddress.ConfirmAddressDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The badges hub reached from the profile, a badge order's status and tracking, and the
 * shipping form that requests a physical badge.
 */
class BadgesTest : AppTest() {

    /**
     * Read on each access and asserted non-null, so it is only usable after signIn has stored a
     * current user.
     */
    private val userId get() = app.dataManager.getCurrentUser()!!.userId

    /** Signs in and closes the Trails Offroad promo, as a user does. */
    private fun start() {
        signIn()
        click(R.id.textTrailsOffroadDismissTextButton)
    }

    /** Checks in to the Rubicon Trail as the check-in screen does (TrailCheckinPresenter). */
    private fun checkInToRubicon() {
        var done = false
        // Trail id 2 is the trail the other tests seed as trailId = 2 and later open by name. Both
        // callbacks set done, so a failed check-in also ends the wait and surfaces in a later
        // assertion rather than as a timeout.
        app.dataManager.checkinToTrail(userId, 2, false, false, { done = true }, { _, _ -> done = true })
        waitFor("the check-in") { done }
    }

    /** Profile tab → "view & request badges". */
    private fun openBadgesHub(badge: String = "Rubicon Trail") {
        click("Profile")
        // Waits for the view-all button to be enabled as well as present, and for the badges
        // heading, before the click.
        waitFor("the profile's badges") { screenViews().any { it.id == R.id.buttonProfileBadgesViewAll && it.isEnabled } && shows("My badges") }
        click(R.id.buttonProfileBadgesViewAll)
        // The hub counts as loaded once the given badge's name is on screen. The event test passes
        // its event's name because no trail badge exists in that test.
        waitFor("the badges hub") { shows(badge) }
    }

    /**
     * Sets the text directly on the inner EditText of the BohFormInput with that id. It throws if
     * no such view is on screen or the view is of another type.
     */
    private fun type(field: Int, text: String) =
        (screenViews().first { it.id == field } as BohFormInput).viewBinding.editFormInputField.setText(text)

    /**
     * Exact path match with the /api/ prefix added, so callers pass the rest with ids filled in.
     * For example, requests("Badge/42") matches /api/Badge/42 and nothing longer.
     */
    private fun requests(path: String) = backend.requests.filter { it.path == "/api/$path" }

    /** Hub → the available [badge] → the shipping form, filled in but for the state. */
    private fun fillRequestForm(badge: String = "Rubicon Trail") {
        click(badge)
        // The second condition waits until the signed-in user's first name has been prefilled, so
        // typing does not race the form's own filling.
        waitFor("the badge request form") { screenViews().any { it.id == R.id.badge_request_submit_button } && shows("Jordan") }
        type(R.id.badge_request_vin, "1C4HJXEN5MW123456")
        type(R.id.badge_request_address, "12 Main St")
        type(R.id.badge_request_city, "Ouray")
        // Name and email stay prefilled. The state is left empty on purpose so that a test can hit
        // the missing-state error first.
        type(R.id.badge_request_zip, "81427")
    }

    /** Picks Colorado in the form's state picker. */
    private fun chooseColorado() {
        click(R.id.editDropDownField)
        waitFor("the state picker") { shows("Colorado") }
        click("Colorado")
    }

    @Test
    fun anEventsBadgeFromTheHubIsRequestedForThatEvent() {
        start()
        // Awards an event check-in directly in the backend instead of through the app, so the only
        // badge on offer is the event's and the request must carry eventId 2.
        backend.state.award(userId, ActivityTypes.CheckedIn, eventId = 2)
        openBadgesHub("Ouray Trail Days")
        fillRequestForm("Ouray Trail Days")
        chooseColorado()
        click(R.id.badge_request_submit_button)
        click(R.id.buttonConfirmAddressConfirm)
        waitFor("the request") { backend.state.badgeRequests.isNotEmpty() }
        // single() also fails if more than one request was stored.
        assertEquals(2, backend.state.badgeRequests.single().request.eventId)
    }

    @Test
    fun theHubShowsTheBadgeACheckInEarnedAsAvailableToRequest() {
        start()
        checkInToRubicon()
        openBadgesHub()
        // The hub must have fetched the user's badges; for user 42 that is the path /api/Badge/42.
        assertTrue(requests("Badge/$userId").isNotEmpty())
        // The expected earned date is today in UTC, formatted with the pattern MMM dd, yyyy into
        // the badges_earned_date string.
        val earned = java.time.LocalDate.now(java.time.ZoneOffset.UTC)
        assertTrue(shows(app.getString(R.string.badges_earned_date, earned.format(java.time.format.DateTimeFormatter.ofPattern("MMM dd, yyyy")))))
        // With no request placed yet, the track-orders section must stay hidden.
        assertFalse(current.findViewById<android.view.View>(R.id.layoutBadgesTrackOrdersContainer).isShown)
    }

    @Test
    fun aRequestNeedsAStateIsConfirmedWithTheStateNamedAndReachesTheServer() {
        start()
        checkInToRubicon()
        openBadgesHub()
        fillRequestForm()
        assertTrue(shows("user$userId@example.com") && shows("Reed"))

        click(R.id.badge_request_submit_button)
        // A fixed pause, because the next checks are negative and waitFor cannot wait for a dialog
        // not to appear.
        settle(500)
        assertTrue(shows(app.getString(R.string.badges_request_invalid_state)))
        assertTrue(dialogFragments().none { it is ConfirmAddressDialogFragment })

        chooseColorado()
        click(R.id.badge_request_submit_button)
        waitFor("the address confirmation") { dialogFragments().any { it is ConfirmAddressDialogFragment } }
        // The confirmation names the state in full, while the body posted afterwards carries the
        // code CO.
        assertTrue(shows("Ouray, Colorado"))
        // Nothing is posted until the address is confirmed.
        assertTrue(requests("Badge/BadgeRequest").isEmpty())

        click(R.id.buttonConfirmAddressConfirm)
        waitFor("the request's success") { dialogFragments().any { it is GeneralDialogFragment } }
        // single() fails if the app posted more than once.
        val body = requests("Badge/BadgeRequest").single().body
        // Checks substrings of the JSON body rather than parsing it, so field order and any other
        // fields do not matter.
        listOf("\"trailId\":2", "\"state\":\"CO\"", "\"city\":\"Ouray\"", "\"vin\":\"1C4HJXEN5MW123456\"", "\"type\":\"TRAIL\"")
            .forEach { assertTrue(it, body.contains(it)) }
        assertEquals(2, backend.state.badgeRequests.single().request.trailId)
    }

    @Test
    fun aBadgeTheServerAlreadyHasARequestForShowsTheServersError() {
        start()
        checkInToRubicon()
        openBadgesHub()
        fillRequestForm()
        chooseColorado()
        // Requested meanwhile from another device.
        backend.state.badgeRequests += BadgeRequestRec(BadgeRequest("1002", userId, trailId = 2, vin = "1C4HJXEN5MW123456", firstName = "Jordan",
            lastName = "Reed", address1 = "1 Elm St", address2 = "", country = "US", city = "Moab", state = "UT", zip = "84532", email = "j@example.com"), now(), 1)
        // The app still submits because the server's record is not visible in the form. The
        // rejection comes only after confirmation.
        click(R.id.badge_request_submit_button)
        waitFor("the address confirmation") { dialogFragments().any { it is ConfirmAddressDialogFragment } }
        click(R.id.buttonConfirmAddressConfirm)
        waitFor("the server's error") { shows("Badge Already Requested") }
        assertTrue(shows("You've already requested this badge."))
        // The count stays at the one seeded record, so the rejected post stored nothing.
        assertEquals(1, backend.state.badgeRequests.size)
    }

    @Test
    fun aSubmittedBadgeShowsItsOrderStepsAndItsTrackingLinkOpensTheCarrier() {
        start()
        // The check-in is dated 30 days back and the request 20 days back, so the order follows
        // the badge it is for. The record's tracking number is what the status screen later shows
        // as a tappable link.
        backend.state.award(userId, ActivityTypes.CheckedIn, now().minusDays(30), trailId = 2)
        backend.state.badgeRequests += BadgeRequestRec(BadgeRequest("1002", userId, trailId = 2, vin = "1C4HJXEN5MW123456", firstName = "Jordan",
            lastName = "Reed", address1 = "1 Elm St", address2 = "", country = "US", city = "Moab", state = "UT", zip = "84532", email = "j@example.com"),
            now().minusDays(20), 3, "1Z999AA10123456784")
        openBadgesHub()
        assertTrue(shows("Shipped"))

        click("Rubicon Trail")
        waitFor("the order status") { screenViews().any { it.id == R.id.listTrackBadgeStatusStages } }
        // The status screen fetches the order by user id and trail id, here trail 2.
        assertTrue(requests("Fullfillment/GetBadgeOrderStatus/$userId/2").isNotEmpty())
        val steps = screenViews().first { it.id == R.id.listTrackBadgeStatusStages } as ListView
        waitFor("the order's steps") {
            // Scrolls to the last row on every poll, because the ListView only creates rows that
            // are on screen and the later steps and the closing message may start out of view.
            steps.setSelection(steps.count - 1)
            listOf("Processing", "Backordered", "Shipped", "Your badge is on its way.").all { shows(it) }
        }

        click("1Z999AA10123456784")
        // Tapping the tracking number starts an outside intent whose data is the carrier's page
        // with that number appended.
        assertEquals("https://tracking.example/1Z999AA10123456784", outsideIntent("the carrier's tracking page").dataString)
    }
}
