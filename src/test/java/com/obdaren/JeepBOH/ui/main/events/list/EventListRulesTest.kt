package com.obdaren.JeepBOH.ui.main.events.list

import android.content.pm.PackageManager
import android.widget.TextView
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * EventListPresenter's pills and sorts together, and the distance sort without location access;
 * EventsTest plays each once with location granted.
 */
@Config(qualifiers = "h2500dp") // a tall screen, so the whole list is laid out
class EventListRulesTest : AppTest() {

    private fun titles() = screenViews().filter { it.id == R.id.textEventTitle }.map { (it as TextView).text.toString() }

    private fun sortBy(sort: Int) {
        click(R.id.buttonEventsListSort)
        waitFor("the sort choices") { shows(app.getString(sort)) }
        click(app.getString(sort))
        settle(500)
    }

    @Test
    fun theDistanceSortAsksForLocationAndSortsWhatThePillsKeep() {
        val main = signIn()
        click(R.id.textTrailsOffroadDismissTextButton)
        // The user is going to the Winter Dune Run, which has been called off.
        backend.state.attendance[4] = mutableSetOf(app.dataManager.getCurrentUser()!!.userId)
        click("Events")
        waitFor("the events") { titles().size == 4 }
        assertEquals(listOf("Winter Dune Run", "Sierra Trail Clinic", "Ouray Trail Days", "Moab Slickrock Safari"), titles())

        sortBy(R.string.event_sort_title_soon)
        assertEquals(listOf("Sierra Trail Clinic", "Winter Dune Run", "Moab Slickrock Safari", "Ouray Trail Days"), titles())

        // Without location access the app asks; refused, it falls back to the newest first.
        sortBy(R.string.event_sort_title_nearest)
        val request = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        settle(500)
        assertEquals(listOf("Winter Dune Run", "Sierra Trail Clinic", "Ouray Trail Days", "Moab Slickrock Safari"), titles())

        setLocation(33.0, -115.5) // near Brawley
        sortBy(R.string.event_sort_title_nearest)
        waitFor("the nearest first") { titles().firstOrNull() == "Winter Dune Run" }
        assertEquals(listOf("Winter Dune Run", "Sierra Trail Clinic", "Moab Slickrock Safari", "Ouray Trail Days"), titles())
        click("Trail Ride")
        settle(300)
        assertEquals(listOf("Winter Dune Run", "Moab Slickrock Safari"), titles())

        // A called-off event the user is going to brings its own pill.
        click(app.getString(R.string.event_list_filter_my_canceled_events))
        settle(300)
        assertEquals(listOf("Winter Dune Run"), titles())

        // Clearing the attendance of the only one reloads the whole list.
        click(R.id.buttonEventClearAttendance)
        waitFor("the whole list again") { titles().size == 4 }
    }

    @Test
    fun aPillThatEveryEventHasKeepsThemAll() {
        backend.state.events.replaceAll { it.copy(eventCategoryTypeId = 1) }
        signIn()
        click(R.id.textTrailsOffroadDismissTextButton)
        click("Events")
        waitFor("the events") { titles().size == 4 }
        click("Trail Ride")
        settle(300)
        assertEquals(4, titles().size)
    }
}
