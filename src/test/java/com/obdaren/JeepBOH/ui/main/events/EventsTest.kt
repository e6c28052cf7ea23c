/*
 * Exercises the Events tab against the test backend: the list's pills, sorts and search, RSVP and
 * its undo, the guest prompt, the map with its Compose card row, and event check-in with calendar
 * and directions. Private helpers read the titles off laid-out rows, filter the backend's recorded
 * requests by method and exact path, and scroll the RecyclerView until a title is bound before
 * tapping it. Tests set the device location and edit backend.state before the list is opened,
 * because the ordering and distance checks depend on what the app fetches after that.
 */
package com.obdaren.JeepBOH.ui.main.events

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.CalendarContract
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.tabs.TabLayout
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.login.LoginActivity
import com.obdaren.JeepBOH.ui.common.BohEventMapFragment
import com.obdaren.JeepBOH.ui.main.events.details.EventDetailsFragment
import com.obdaren.JeepBOH.ui.main.events.details.GoingInstructionsDialogFragment
import com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.RequestBadgeFragment
import com.obdaren.JeepBOH.util.mapMarkerItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * The Events tab's list (filter, sort, search, RSVP), its map, and an event's details
 * (check-in and its badge request, calendar, directions).
 */
class EventsTest : AppTest() {

    /** Signs in, closes the Trails Offroad promo and opens the Events tab, as a user does. */
    private fun openEvents() {
        signIn()
        click(R.id.textTrailsOffroadDismissTextButton)
        click("Events")
        // Returns only once at least one title row is laid out, so callers can read titles()
        // straight away.
        waitFor("the events") { titles().isNotEmpty() }
    }

    /** The event titles the list shows, top first. */
    private fun titles() = screenViews().filter { it.id == R.id.textEventTitle }.map { (it as TextView).text.toString() }

    /**
     * The path must match exactly after the /api/ prefix, so "EventAttendance" does not also pick
     * up "EventAttendance/Remove".
     */
    private fun requested(method: String, path: String) = backend.requests.filter { it.method == method && it.path == "/api/$path" }

    /** Scrolls the list to [title], as a user would, and opens it. */
    private fun openEvent(title: String) {
        // Only rows near the viewport are bound, so a title further down is not among
        // screenViews() until it has been scrolled to.
        val list = screenViews().first { it.id == R.id.recyclerEventListEvents } as RecyclerView
        // Steps one position at a time and stops as soon as the title is bound; if it is never
        // bound, click(title) still runs after the loop.
        for (position in 0 until list.adapter!!.itemCount) {
            if (title in titles()) break
            list.scrollToPosition(position)
            // Gives the adapter time to bind the new rows before titles() is read again.
            settle(100)
        }
        click(title)
        // Both conditions are needed, because the details fragment may be showing before its title
        // text is filled in.
        waitFor("the details of $title") { screenFragment() is EventDetailsFragment && shows(title) }
    }

    @Test
    fun theListFiltersByCategorySortsByDistanceFromTheDeviceAndSearches() {
        // The fix is set before the list loads, so the nearest sort later puts the Moab event
        // first.
        setLocation(38.57, -109.55)
        openEvents()
        assertTrue(requested("GET", "Event").isNotEmpty() && requested("GET", "EventCategoryType").isNotEmpty())
        assertTrue(listOf("Clinic", "Festival", "Trail Ride").all { shows(it) })
        // titles() reads laid-out rows only, so on the default screen height only the first two
        // rows appear.
        assertEquals(listOf("Winter Dune Run", "Sierra Trail Clinic"), titles())

        // A pill toggles: the first tap keeps festivals only, and the second tap below clears it
        // again before sorting.
        click("Festival")
        settle(300)
        assertEquals(listOf("Ouray Trail Days"), titles())
        click("Festival")
        settle(300)

        click(R.id.buttonEventsListSort)
        // Waiting for the nearest label makes sure the sort menu is up before that label is
        // tapped.
        waitFor("the sort choices") { shows(app.getString(R.string.event_sort_title_nearest)) }
        click(app.getString(R.string.event_sort_title_nearest))
        waitFor("the nearest events") { titles().firstOrNull() == "Moab Slickrock Safari" }
        assertEquals(listOf("Moab Slickrock Safari", "Ouray Trail Days"), titles())

        val search = screenViews().first { it.id == R.id.editTextEventListSearch } as EditText
        // Searching "Truckee" leaves the clinic even though its title lacks that word, so the
        // search matches more than titles.
        search.requestFocus()
        search.setText("Truckee")
        settle(300)
        assertEquals(listOf("Sierra Trail Clinic"), titles())
    }

    @Test
    fun withNoEventsTheTabShowsItsNoEventsViewWithoutTheSpinner() {
        // Emptying the backend's events before sign-in makes the first load come back empty.
        backend.state.events.clear()
        signIn()
        click(R.id.textTrailsOffroadDismissTextButton)
        click("Events")
        // Both conditions are checked together, so a no-events view still covered by the spinner
        // fails the wait.
        waitFor("the no-events view alone") {
            screenViews().any { it.id == R.id.layoutEventListNoEvents } && screenViews().none { it.id == R.id.progressEventListLoading }
        }
    }

    @Test
    fun goingIsPostedWithItsInstructionsListedUnderGoingAndUndone() {
        openEvents()
        openEvent("Ouray Trail Days")
        click(R.id.switchEventDetailsGoing)
        waitFor("the going instructions") { dialogFragments().any { it is GoingInstructionsDialogFragment } }
        // The body is compared as an exact JSON string, so key order and the current user's id
        // both matter, and single() also fails on a duplicate POST.
        assertEquals("{\"eventId\":2,\"userId\":${app.dataManager.getCurrentUser()!!.userId}}", requested("POST", "EventAttendance").single().body)
        click(R.id.buttonGoingInstructionsOK)

        // Going back to the list lets the Going pill show only the events the user attends.
        current.onBackPressed()
        waitFor("the events") { titles().isNotEmpty() }
        click(app.getString(R.string.event_list_filter_going))
        settle(300)
        assertEquals(listOf("Ouray Trail Days"), titles())

        openEvent("Ouray Trail Days")
        click(R.id.switchEventDetailsGoing)
        // Toggling the switch again sends a DELETE to the Remove path and shows no instructions
        // dialog.
        waitFor("the attendance to be removed") { requested("DELETE", "EventAttendance/Remove").isNotEmpty() }
        // Attendance is keyed by event id, here 2, the same id as in the POST body above.
        assertTrue(backend.state.attendance[2].isNullOrEmpty())
        assertTrue(dialogFragments().none { it is GoingInstructionsDialogFragment })
    }

    @Test
    fun aGuestSeesAnEventAndIsAskedToLogInToGo() {
        // A null subject gives a guest session, which the guest prompt below confirms.
        signInAs(null)
        click("Events")
        waitFor("the events") { titles().isNotEmpty() }
        openEvent("Ouray Trail Days")
        click(R.id.switchEventDetailsGoing)
        waitFor("the guest dialog") { shows(app.getString(R.string.failure_guest_rsvp_description)) }
        click(R.id.buttonGeneralFragmentPrimary)
        assertTrue(followStartedActivity() is LoginActivity)
        // No RSVP reaches the backend from a guest.
        assertTrue(requested("POST", "EventAttendance").isEmpty())
    }

    /** The semantics nodes of the Compose card list, laid out anew (Robolectric never draws it). */
    private fun cardNodes(): List<SemanticsNode> {
        // The Compose host is the list container's first child; it implements RootForTest, which
        // exposes its semantics tree.
        val compose = (screenViews().first { it.id == R.id.composeEventHorizontalList } as ViewGroup).getChildAt(0)
        // Forces a new layout pass so that the semantics tree reflects the cards after the marker
        // tap.
        compose.requestLayout()
        settle(300)
        // Flattens the tree depth first: the node itself, then each child's subtree in order.
        fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }
        return (compose as RootForTest).semanticsOwner.rootSemanticsNode.withDescendants()
    }

    @Test
    fun theMapMarksTheEventsAndAMarkersCardOpensTheEvent() {
        setLocation(38.57, -109.55)
        openEvents()
        (screenViews().first { it.id == R.id.tabLayoutEventTopNav } as TabLayout).getTabAt(EventsFragment.POS_MAP_TAB)!!.view.performClick()
        var map: GoogleMap? = null
        waitFor("the events map") {
            (current as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<BohEventMapFragment>().firstOrNull()?.getMapAsync { map = it }
            // getMapAsync is called on every poll until a map arrives; markers are matched by
            // mapMarkerItem ids of the form event-<id>.
            map?.markers?.any { it.mapMarkerItem?.id == "event-2" } == true
        }
        // Exactly these three ids, with no other marker ids.
        assertEquals(setOf("event-1", "event-2", "event-3"), map!!.markers.mapNotNull { it.mapMarkerItem?.id }.toSet())

        // Simulates a marker tap, after which the card row shows the tapped event.
        map!!.performMarkerClick(map!!.markers.first { it.mapMarkerItem?.id == "event-2" })
        settle(500)
        val card = cardNodes().first {
            // The card is the node that carries both the event title as its content description
            // and a click action.
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == "Ouray Trail Days" && it.config.contains(SemanticsActions.OnClick)
        }
        // The card is a Compose node, not a View, so its semantics click action is called
        // directly.
        card.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the event's details") { screenFragment() is EventDetailsFragment && shows("Ouray Trail Days") }
        // The details screen fetches the single event by its id.
        assertTrue(requested("GET", "Event/2").isNotEmpty())
    }

    @Test
    fun checkInNearTheEventOffersItsBadgeOnceAndTheCalendarAndDirectionsOpen() {
        val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        // A start yesterday and an end tomorrow give a two-day window around UTC now, wide enough
        // that any zone offset still leaves both events in progress.
        val now = LocalDateTime.now(ZoneOffset.UTC)
        // Both the Moab and the Ouray event are on now; the device is in Ouray.
        for (i in 0..1) backend.state.events[i] = backend.state.events[i].copy(start = now.minusDays(1).format(stamp), end = now.plusDays(1).format(stamp))
        setLocation(38.0228, -107.6714)
        openEvents()
        openEvent("Moab Slickrock Safari")
        click(R.id.buttonEventDetailsBadgeCheckIn)
        // The device is too far from this event, so the app refuses the check-in and posts
        // nothing.
        waitFor("the too-far error") { shows(app.getString(R.string.failure_event_not_close_title)) }
        assertTrue(requested("POST", "EventCheckIn").isEmpty())
        click(R.id.buttonGeneralFragmentPrimary)
        current.onBackPressed()
        waitFor("the events") { titles().isNotEmpty() }

        openEvent("Ouray Trail Days")
        click(R.id.buttonEventDetailsBadgeCheckIn)
        waitFor("the check-in's success") { shows(app.getString(R.string.badges_available_cta)) }
        // The check-in body uses snake_case event_id, unlike the camelCase attendance body.
        assertTrue(requested("POST", "EventCheckIn").single().body.contains("\"event_id\":2"))
        click(R.id.buttonGeneralFragmentPrimary)
        // The success dialog's primary button leads to the badge request form.
        waitFor("the event badge's request form") { screenFragment() is RequestBadgeFragment }

        current.onBackPressed()
        waitFor("the event") { screenFragment() is EventDetailsFragment }
        click(R.id.buttonEventDetailsBadgeCheckIn)
        waitFor("the already-checked-in error") { shows(app.getString(R.string.failure_already_checked_in_event_title)) }
        // The second check-in is posted and answered with the already-checked-in error, so the
        // count is two.
        assertEquals(2, requested("POST", "EventCheckIn").size)
        click(R.id.buttonGeneralFragmentPrimary)

        val calendar = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
        // Registering an activity for the calendar insert intent makes it resolve in Robolectric's
        // package manager.
        shadowOf(app.packageManager).addResolveInfoForIntent(calendar,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.calendar"; name = "Calendar" } })
        click(R.id.buttonEventDetailsCalendar)
        val insert = outsideIntent("the calendar")
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals("Ouray Trail Days", insert.getStringExtra(CalendarContract.Events.TITLE))

        click(R.id.buttonEventDetailsDirections)
        // Directions show the event's address on screen; no outside intent is checked here.
        waitFor("the directions") { shows("1230 Main St, Ouray, CO, 81427") }
    }
}
