/*
 * Checks the ranks table in screen order, with each rank's name, extra badges and point milestone.
 * Then GET Ranks is made to fail and the table is reopened, and it must still show a rank.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.ranksTable

import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The ranks table from GET Ranks; the stored ranks answer when the backend fails. */
class RanksTableTest : AppTest() {

    private fun openRanksTable() {
        click(R.id.buttonToolbarMainHamburger)
        click(R.id.buttonHamburgerRankingTable)
        waitFor("the ranks table") { shows("Expert") }
    }

    @Test
    fun theRanksTableShowsEachRanksMilestoneAndBadges() {
        signIn()
        click(R.id.textTrailsOffroadDismissTextButton)
        // Cleared here so a Ranks request made during sign-in cannot satisfy the assertion below.
        backend.requests.clear()
        openRanksTable()
        assertTrue(backend.requests.any { it.path == "/api/Ranks" })
        assertEquals(
            listOf("Rookie", "0pts", "Explorer", "+ 3 badges", "1,000pts", "Commander", "+ 6 badges", "2,500pts",
                "Pro", "+ 10 badges", "5,000pts", "Expert", "+ 15 badges", "10,000pts"),
            screenTexts().dropWhile { it != "Rookie" },
        )

        click(R.id.close_btn)
        click(R.id.buttonHamburgerClose)
        backend.failing += "GET Ranks"
        openRanksTable()
        assertTrue(shows("Commander"))
    }
}
