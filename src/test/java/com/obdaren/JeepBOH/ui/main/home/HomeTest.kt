/*
 * Exercises the home tab's featured trail card and its leaderboard, checking both what is shown
 * and which requests carry which query. rows scrolls the leaderboard's RecyclerView through every
 * adapter position, because only bound positions have a view holder, and names reads the user name
 * from each of those rows. The failure test adds paths to backend.failing before opening home, so
 * the first loads already fail.
 */
package com.obdaren.JeepBOH.ui.main.home

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.ActivityTypes
import com.obdaren.JeepBOH.ui.main.home.leaderboard.myrank.MyRankDialogFragment
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.TrailDetailsFragment
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_checkin.TrailCheckinDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/** The home tab's featured trail card, and the leaderboard with my rank. */
class HomeTest : AppTest() {

    /** Signs in and closes the Trails Offroad promo, as a user does; home opens on the featured trail. */
    private fun openHome() {
        signIn()
        click(R.id.textTrailsOffroadDismissTextButton)
    }

    /**
     * A null query matches any query; otherwise the whole string must be equal, so
     * sort=Points&pageSize=3 would not match pageSize=3&sort=Points.
     */
    private fun requested(path: String, query: String? = null) =
        backend.requests.any { it.path == "/api/$path" && (query == null || it.query == query) }

    @Test
    fun featuredTrailShowsItsWeatherPhotosAndTopThreeAndOpensDetailsAndCheckIn() {
        openHome()
        // The trail's own image, then its one approved photo (1/2).
        waitFor("the featured trail card") { shows("Hell's Revenge") && shows("48°") && shows("Maria Lopez") && shows("1/2") }
        // The card's top three come from a points-sorted ranking limited to three entries for
        // trail 1.
        assertTrue(requested("LeaderboardRanking", "sort=Points&pageSize=3&trailId=1"))
        // The cells are read by id in first, second, third order, so the card's placement order is
        // checked too.
        assertEquals(listOf("Dave Kowalski", "Rosa Whitfield", "Maria Lopez"),
            listOf(R.id.layoutFeaturedTrailLeaderboardFirst, R.id.layoutFeaturedTrailLeaderboardSecond, R.id.layoutFeaturedTrailLeaderboardThird)
                .map { cell -> screenViews().first { it.id == cell }.findViewById<TextView>(R.id.textFeaturedTrailLeaderboardName).text.toString() })
        assertTrue(requested("Photo/trail/1", "page=1"))

        click(R.id.textFeaturedTrailName)
        waitFor("the trail details") { screenFragment() is TrailDetailsFragment }
        current.onBackPressed()
        // Waiting for the check-in button keeps the next tap from landing before the card is back.
        waitFor("the featured trail again") { screenViews().any { it.id == R.id.buttonFeaturedTrailCheckIn } }
        setLocation(38.5872, -109.5161)
        click(R.id.buttonFeaturedTrailCheckIn)
        waitFor("the check-in screen") { dialogFragments().any { it is TrailCheckinDialogFragment } }
    }

    /** The leaderboard's rows, scrolling the list as a user would to see them all. */
    private fun rows(): List<View> {
        val list = screenViews().first { it.id == R.id.recyclerLeaderboard } as RecyclerView
        return (0 until list.adapter!!.itemCount).map { position ->
            list.scrollToPosition(position)
            settle(50)
            // scrollToPosition then a short settle must bind the holder, or the !! throws.
            list.findViewHolderForAdapterPosition(position)!!.itemView
        }
    }

    private val View.userName get() = findViewById<TextView>(R.id.textLeaderboardItemUserName)

    private fun names() = rows().map { it.userName.text.toString() }

    @Test
    fun leaderboardRanksByMonthOverallAndCheckInsForATrailAndMyRankShowsProgress() {
        // The signed-in user (Jordan Reed): registered, and one check-in at Rubicon Trail today.
        val me = backend.state.createUser("auth0|local-user")
        // Awarded before home opens, so the first leaderboard loads already include this check-in.
        backend.state.award(me.userId, ActivityTypes.CheckedIn, trailId = 2)
        openHome()
        click("Leaderboard")
        // Calendar.MONTH counts from 0, hence the + 1 in the paths below: a March run requests
        // month 3.
        val now = Calendar.getInstance()
        waitFor("this month's leaders, me among them") {
            requested("LeaderboardRanking/year/${now.get(Calendar.YEAR)}/month/${now.get(Calendar.MONTH) + 1}", "sort=Points") && "Jordan Reed" in names()
        }

        click("Overall")
        // The signed-in user is fifth of six here, so takeLast(2) below yields the user's row and
        // the row after it.
        val overall = listOf("Rosa Whitfield", "Maria Lopez", "Dave Kowalski", "Tasha Greene", "Jordan Reed", "Ken Yamada")
        waitFor("the overall leaders in order") { requested("LeaderboardRanking", "sort=Points") && names() == overall }
        // The user's own row stands out.
        val (mine, next) = rows().takeLast(2).map { it.userName.currentTextColor }
        // Only the user's row uses colour P03; the next row's colour must differ.
        assertEquals(ContextCompat.getColor(app, R.color.P03), mine)
        assertTrue(mine != next)

        click("Top check-ins")
        waitFor("the check-in leaders") { requested("LeaderboardRanking", "sort=Checkin") }
        click(R.id.textLeaderboardTrailFilter)
        waitFor("the trail picker") { shows("Hell's Revenge") }
        click("Hell's Revenge")
        waitFor("the Hell's Revenge leaders") {
            // The filter label and the first name confirm the list was replaced, not just
            // requested.
            requested("LeaderboardRanking", "sort=Checkin&trailId=1") && shows("Trail: Hell's Revenge") && names().firstOrNull() == "Dave Kowalski"
        }
        // The user's only check-in is at trail 2, so the user must be absent from trail 1's
        // check-in leaders.
        assertFalse("Jordan Reed" in names())

        click(R.id.buttonLeaderboardMyRank)
        waitFor("my rank") { dialogFragments().any { it is MyRankDialogFragment } }
        // Rookie with 250 points, 750 short of Explorer (GET Ranks).
        waitFor("my rank's progress") { shows("Jordan Reed") && shows("Rookie") && shows("250 pts") && shows("750 pts") }
    }

    @Test
    fun whenLeaderboardAndWeatherFailTheCardShowsNoWeatherAndTheLeaderboardItsError() {
        val now = Calendar.getInstance()
        // Three GETs fail: the overall ranking, trail 1's weather and this month's ranking, whose
        // path uses the same month arithmetic as above.
        backend.failing += listOf("GET LeaderboardRanking", "GET Weather/trail/1",
            "GET LeaderboardRanking/year/${now.get(Calendar.YEAR)}/month/${now.get(Calendar.MONTH) + 1}")
        openHome()
        waitFor("the featured trail without weather") { shows("Hell's Revenge") && shows("N/A") }

        click("Leaderboard")
        // Once the list is gone, the error section must be present and the empty section absent,
        // which tells a failure apart from no results.
        waitFor("the leaderboard's error") { screenViews().none { it.id == R.id.recyclerLeaderboard } }
        val shown = screenViews().map { it.id }
        assertTrue(R.id.layoutLeaderboardErrorSection in shown && R.id.layoutLeaderboardEmptySection !in shown)
        // My rank must be disabled when the leaderboard failed.
        assertFalse(screenViews().first { it.id == R.id.buttonLeaderboardMyRank }.isEnabled)
    }
}
