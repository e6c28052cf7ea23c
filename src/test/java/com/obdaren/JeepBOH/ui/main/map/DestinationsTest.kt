/*
 * Tests the map tab. Markers are read from the GoogleMap that SupportMapFragment returns, and the
 * tray is read from the presenter's uiState or reached through the Compose semantics tree. openMap
 * must come first; it waits until both the tray and the marker set are non-empty. composeNodes
 * lays its view out again on every call, and the helpers that tap or scroll fetch nodes anew after
 * each action instead of keeping them. Markers are compared as a set of titles, so their order and
 * duplicates don't count.
 */
package com.obdaren.JeepBOH.ui.main.map

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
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
import com.google.android.gms.maps.SupportMapFragment
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.ActivityTypes
import com.obdaren.JeepBOH.ui.main.map.ChallengeDetails.ChallengeDetailsFragment
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.TrailDetailsFragment
import com.obdaren.JeepBOH.ui.main.map.filter.DestinationFilterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The map tab. Its tray and card list are Compose; Compose test artifacts aren't served,
 * so their cards are read and tapped through the Compose semantics their views carry (the actions a
 * user's tap or scroll runs), and the whole tray is read from the presenter's uiState it renders.
 */
class DestinationsTest : AppTest() {

    /**
     * The twelve titles the unfiltered tray must hold; the first test compares them sorted and the
     * sort test alphabetically.
     */
    private val all = listOf("Hell's Revenge", "Rubicon Trail", "Black Bear Pass", "Poison Spider Mesa", "Fordyce Creek",
        "Imogene Pass", "Moab Slickrock Safari", "Ouray Trail Days", "Sierra Trail Clinic", "Moab Slickrock", "San Juan Passes", "Sierra Legends")

    /** Signs in, closes the Trails Offroad promo and opens the Map tab, as a user does. */
    private fun openMap() {
        signIn()
        click(R.id.textTrailsOffroadDismissTextButton)
        click("Map")
        waitFor("the destinations") { tray().isNotEmpty() && markers().isNotEmpty() }
    }

    /**
     * single() fails unless the activity holds exactly one DestinationsFragment, so this is only
     * read while the map tab is shown.
     */
    private val destinations get() =
        (current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DestinationsFragment>().single()

    /**
     * getMapAsync hands the map to a callback; settle(100) lets it run, and map!! throws if it did
     * not.
     */
    private fun map(): GoogleMap {
        var map: GoogleMap? = null
        (destinations.childFragmentManager.findFragmentByTag("BOH_MAP_FRAGMENT") as SupportMapFragment).getMapAsync { map = it }
        settle(100)
        return map!!
    }

    private fun markers() = map().markers.map { it.title }.toSet()

    /**
     * Reads the presenter's state directly, so every tray destination counts, whether or not its
     * card is laid out.
     */
    private fun tray() = destinations.presenter.uiState.value.trayDestinations.map { it.title }

    /**
     * Matches method and path only; any query is ignored.
     */
    private fun requested(method: String, path: String) = backend.requests.any { it.method == method && it.path == "/api/$path" }

    /**
     * setText goes through the field's text listeners as typing does, and the settle lets the tray
     * and markers follow.
     */
    private fun search(text: String) {
        (screenViews().first { it.id == R.id.search_bubble_edit_text } as EditText).setText(text)
        settle(500)
    }

    /** The semantics nodes of a Compose view on screen, laid out anew (Robolectric never draws it). */
    private fun composeNodes(id: Int): List<SemanticsNode> {
        // The Compose view is the first child of the container with that id.
        val compose = (screenViews().first { it.id == id } as ViewGroup).getChildAt(0)
        compose.requestLayout()
        settle(300)
        // Depth-first flatten with each node before its children, so first() finds the outermost
        // match.
        fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }
        return (compose as RootForTest).semanticsOwner.rootSemanticsNode.withDescendants()
    }

    private fun trayNodes() = composeNodes(R.id.destination_list_compose_view)

    /**
     * A card matches only when its first content description equals the title and it has a click
     * action, so a non-clickable node with the same description is skipped.
     */
    private fun SemanticsNode.has(description: String) =
        config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == description && config.contains(SemanticsActions.OnClick)

    /** The tray's card of [title], scrolled to as a user would. */
    private fun trayCard(title: String): SemanticsNode {
        // The lazy list is the node offering ScrollToIndex.
        val list = trayNodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
        // The index is the title's position in the presenter's trayDestinations, so the list must
        // render them in that order.
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(tray().indexOf(title))
        // Nodes are fetched again after scrolling, since the card may only now be composed.
        return trayNodes().first { it.has(title) }
    }

    private fun SemanticsNode.tap() {
        // Runs the click action without any pointer event; action!! throws if the node's OnClick
        // carries no lambda.
        config[SemanticsActions.OnClick].action!!.invoke()
        settle(500)
    }

    @Test
    fun mapShowsTheUsersDestinationsAsMarkersAndInTheTraySearchNarrowsThemAndATrailOpensItsDetails() {
        openMap()
        // The map's destinations are requested for the current user's id.
        assertTrue(requested("GET", "MapDestination/${app.dataManager.getCurrentUser()!!.userId}"))
        assertEquals(all.sorted(), tray().sorted())
        assertTrue(shows("12 results"))
        // Each challenge is pinned at its trails, sharing their markers.
        assertEquals((1..6).map { "trail-$it" }.toSet() + (1..3).map { "event-$it" }, markers())
        map().performMarkerClick(map().markers.first { it.title == "trail-1" })
        settle(500)
        // trail-1 also belongs to a challenge, so its card shows the trail and challenge icons and
        // hides the event icon.
        assertEquals(listOf(true, false, true), listOf(R.id.icon_trail, R.id.icon_event, R.id.icon_challenge).map { id -> current.findViewById<View>(id).visibility == View.VISIBLE })

        search("Moab")
        assertEquals(listOf("Hell's Revenge", "Moab Slickrock", "Moab Slickrock Safari", "Poison Spider Mesa"), tray().sorted())
        assertTrue(shows("4 results"))
        // Four tray entries but three markers, because the challenge shares its trails' markers.
        assertEquals(setOf("trail-1", "trail-4", "event-1"), markers())

        trayCard("Hell's Revenge").tap()
        waitFor("the trail details") { screenFragment() is TrailDetailsFragment && shows("Hell's Revenge") }
    }

    /** Drags the tray up by its header, as a finger does (the tray's own coordinates: the screen is shorter than the stacked layouts). */
    private fun dragTrayUp() {
        // Coordinates are in the tray's own frame: x at its middle, y from the middle of the list
        // header inside the sheet.
        val tray = screenViews().first { it.id == R.id.coordinatorLayoutTrails }
        val sheet = screenViews().first { it.id == R.id.layoutTrailsBottomHalf }
        val x = tray.width / 2f
        val start = sheet.top + screenViews().first { it.id == R.id.constraintLayoutTrailsListHeader }.height / 2f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) {
            // y falls by a tenth of start per step: with start 600, step 5 gives y 300, and step
            // 10 ends at 0. All events share the down time, so they form one gesture.
            val event = MotionEvent.obtain(down, down + 16L * step, action, x, start - start * step / 10f, 0)
            tray.dispatchTouchEvent(event)
            // recycle returns each event to the pool once it has been dispatched.
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, 0)
        (1..10).forEach { send(MotionEvent.ACTION_MOVE, it) }
        send(MotionEvent.ACTION_UP, 10)
        // The long settle lets the sheet finish moving before the sort toolbar is read.
        settle(1000)
    }

    @Test
    fun draggingTheTrayUpShowsTheSortWhoseChoiceReordersTheTray() {
        openMap()
        // The sort pill is the clickable node whose text contains sort; before the drag it is not
        // in the tree, which assertNull checks.
        fun sortPill() = composeNodes(R.id.composeSortToolbar).firstOrNull { node ->
            node.config.contains(SemanticsActions.OnClick) && node.config.getOrNull(SemanticsProperties.Text)?.any { "sort" in it.text } == true
        }
        assertNull(sortPill())
        val alphabetical = all.sortedBy { it.lowercase() }
        // The starting order must differ from the alphabetical one, so the final wait proves the
        // choice took effect.
        assertNotEquals(alphabetical, tray())

        dragTrayUp()
        sortPill()!!.tap()
        click(app.getString(R.string.trail_sort_alphabetical))
        waitFor("the tray in alphabetical order") { tray() == alphabetical }
    }

    @Test
    fun filterNarrowsMarkersAndTrayByTypeAndDifficultyAndResetRestoresThem() {
        openMap()
        click(R.id.bohTextViewTrailsFilterButton)
        waitFor("the filter") { dialogFragments().any { it is DestinationFilterFragment } }
        click(R.id.checkedEvents)
        click(R.id.checkedTrailChallenges)
        // Difficulty 8 and up: the slider's lower thumb moved as a user's drag moves it.
        composeNodes(R.id.rangeSliderComposeView).first { it.config.contains(SemanticsActions.SetProgress) }
            .config[SemanticsActions.SetProgress].action!!.invoke(8f)
        assertTrue(composeNodes(R.id.rangeSliderComposeView).any { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Difficulty: 8-10" } == true
        })
        click(R.id.buttonUpdateFilter)
        // With events and challenges unchecked and difficulty 8 or higher, four trails remain, as
        // both markers and tray titles.
        waitFor("the filtered map") { markers() == setOf("trail-1", "trail-2", "trail-3", "trail-5") }
        assertEquals(listOf("Black Bear Pass", "Fordyce Creek", "Hell's Revenge", "Rubicon Trail"), tray().sorted())

        click(R.id.bohTextViewTrailsFilterButton)
        waitFor("the filter") { dialogFragments().any { it is DestinationFilterFragment } }
        click(R.id.textReset)
        click(R.id.buttonUpdateFilter)
        // Reset and update together restore all twelve tray entries and nine markers.
        waitFor("every destination again") { tray().size == 12 }
        assertEquals(9, markers().size)
    }

    @Test
    fun theTrayHeartFavouritesATrailAndTakesItBack() {
        openMap()
        val user = app.dataManager.getCurrentUser()!!.userId
        // The backend's own user record, so the assertions check the server's favourites as well
        // as the presenter's state.
        val me = backend.state.user(user)!!
        // Looked up again before each tap, since trayCard reads a fresh semantics tree.
        fun heart() = trayCard("Rubicon Trail").children.first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Favorite") }
        fun favourited() = destinations.presenter.uiState.value.trayDestinations.first { it.title == "Rubicon Trail" }.favorited

        heart().tap()
        waitFor("the favourite to reach the server") { requested("POST", "UserFavoriteTrail/user/$user/trail/2") }
        assertTrue(favourited() && 2 in me.favorites)

        heart().tap()
        waitFor("the favourite to be taken back") { requested("DELETE", "UserFavoriteTrail/user/$user/trail/2") }
        assertFalse(favourited() || 2 in me.favorites)
    }

    @Test
    fun aChallengeShowsItsTrailsCompletionAndATrailRowOpensItsDetails() {
        // The user has checked in at Hell's Revenge, one of the two trails of Moab Slickrock.
        val me = backend.state.createUser("auth0|local-user")
        // Awarded before the map opens, so the challenge's completion is fetched with this
        // check-in in place.
        backend.state.award(me.userId, ActivityTypes.CheckedIn, trailId = 1)
        openMap()
        trayCard("Moab Slickrock").tap()
        waitFor("the challenge") { screenFragment() is ChallengeDetailsFragment && shows("Poison Spider Mesa") }
        assertTrue(requested("GET", "TrailSet/1/user/${me.userId}"))
        // Rows are the list's laid-out children in screen order.
        val rows = (screenViews().first { it.id == R.id.recyclerTrailDetailsChallenges } as RecyclerView).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
        }
        // Each row pairs its title with whether its check mark is visible; only the trail with the
        // check-in is done.
        assertEquals(listOf("Hell's Revenge" to true, "Poison Spider Mesa" to false), rows.map { row ->
            row.findViewById<TextView>(R.id.textPartTitle).text.toString() to (row.findViewById<View>(R.id.checked).visibility == View.VISIBLE)
        })

        rows[1].performClick()
        waitFor("the trail details") { screenFragment() is TrailDetailsFragment && shows("Poison Spider Mesa") }
    }
}
