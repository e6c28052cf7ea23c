/*
 * Opens the hamburger menu's points table twice. The first time the backend works, and the test
 * checks each action's label and points in screen order and a Points request for the signed-in
 * subject. The second time GET Points is set to fail after the first load, and a row must still
 * show.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.points

import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The points table from GET Points; the stored table answers when the backend fails. */
@Config(qualifiers = "h1500dp") // a tall screen, so the whole list is laid out
class PointsTableTest : AppTest() {

    private fun openPointsTable() {
        click(R.id.buttonToolbarMainHamburger)
        click(R.id.buttonHamburgerPointsTable)
        // The wait is on a row near the list's end, so the table has loaded before screenTexts is
        // read.
        waitFor("the points table") { shows("Trail review") }
    }

    @Test
    fun thePointsTableShowsWhatEachActionEarns() {
        signIn()
        click(R.id.textTrailsOffroadDismissTextButton)
        openPointsTable()
        assertEquals(
            listOf("Registered", "50", "Vehicle", "100", "Check-in", "200", "Share", "25", "Comment", "25", "Photo", "50",
                "Trail review", "75", "Event check-in", "250"),
            screenTexts().dropWhile { it != "Registered" },
        )
        assertTrue(backend.requests.any { it.path == "/api/Points" && it.subject == "auth0|local-user" })

        click(R.id.image_close_btn)
        click(R.id.buttonHamburgerClose)
        backend.failing += "GET Points"
        openPointsTable()
        assertTrue(shows("Check-in"))
    }
}
