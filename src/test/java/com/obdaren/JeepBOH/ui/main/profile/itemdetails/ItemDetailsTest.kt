/*
 * Checks that badges and an award on the signed-in user's profile lead, through the item details
 * screen, to the trail, event or challenge behind them. The test seeds a trail check-in three days
 * back and an event check-in two days back. This puts the event's badge at position 0 and the
 * trail's at position 1 in the newest-first list. Each item is then opened with tapBadge or a
 * click, followed into its screen with openDetails, and left with backToProfile.
 */
package com.obdaren.JeepBOH.ui.main.profile.itemdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.now
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.ActivityTypes
import com.obdaren.JeepBOH.ui.main.events.details.EventDetailsFragment
import com.obdaren.JeepBOH.ui.main.map.ChallengeDetails.ChallengeDetailsFragment
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.TrailDetailsFragment
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A badge or award tapped on the own profile opens its details, and their button opens the
 * trail, event or challenge behind it. The profile lists badges newest first: the event's, then the
 * trail's.
 */
class ItemDetailsTest : AppTest() {

    /** Taps the profile's badge cell at [position] (newest first), scrolled to as a user would. */
    private fun tapBadge(position: Int) {
        // Scrolls first and then settles, because findViewHolderForAdapterPosition returns null
        // for a position that is not laid out, which the !! would turn into a failure.
        val badges = screenViews().first { it.id == R.id.recyclerProfileBadges } as RecyclerView
        badges.scrollToPosition(position)
        settle(300)
        badges.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.imageProfileBadgeCellBadge).performClick()
        waitFor("the badge's details") { screenViews().any { it.id == R.id.buttonItemDetailsFragmentDetails } }
        // Lets the details screen finish loading after its button appears, before openDetails taps
        // it.
        settle(1000)
    }

    private fun openDetails(what: String, condition: () -> Boolean) {
        click(R.id.buttonItemDetailsFragmentDetails)
        waitFor(what, condition = condition)
    }

    private fun backToProfile() {
        // One back press is expected to land on the profile again, checked by its badges heading.
        current.onBackPressed()
        waitFor("the profile") { shows("My badges") }
    }

    @Test
    fun badgesAndAwardsOfTheProfileOpenTheirTrailEventAndChallenge() {
        signIn()
        click(R.id.textTrailsOffroadDismissTextButton)
        val userId = app.dataManager.getCurrentUser()!!.userId
        backend.state.award(userId, ActivityTypes.CheckedIn, now().minusDays(3), trailId = 2)
        // Dated one day after the trail check-in, which puts the event's badge first in the
        // newest-first list.
        backend.state.award(userId, backend.state.eventCheckInType, now().minusDays(2), eventId = 3)
        click("Profile")
        waitFor("the profile's badges and awards") { shows("Moab Slickrock") && screenViews().any { it.id == R.id.imageProfileBadgeCellBadge } }

        tapBadge(1)
        openDetails("the trail") { screenFragment() is TrailDetailsFragment && shows("Rubicon Trail") }
        backToProfile()

        tapBadge(0)
        openDetails("the event") { screenFragment() is EventDetailsFragment && shows("A hands-on day of spotting") }
        backToProfile()

        click("Moab Slickrock")
        waitFor("the award's details") { screenViews().any { it.id == R.id.buttonItemDetailsFragmentDetails } }
        // The award's details report 0 percent complete for this user.
        assertTrue(shows(app.getString(R.string.profile_awards_complete_percent, 0)))
        openDetails("the challenge") { screenFragment() is ChallengeDetailsFragment && shows("Poison Spider Mesa") }
    }
}
