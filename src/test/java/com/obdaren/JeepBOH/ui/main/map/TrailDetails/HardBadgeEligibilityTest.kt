/*
 * Checks, trail by trail, whether trail details show the hard-badge prompt. The user gets
 * check-ins at trails 1 and 4 and already has a badge request for trail 4, so only trail 1 is
 * prompted; trail 2, with no check-in, is not. prompted shows a trail, settles for a fixed second
 * and reports whether the prompt's container is among the screen's views. Tapping the prompt on
 * trail 1 must load BadgesFragment into the main fragment container.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import androidx.fragment.app.FragmentActivity
import backend.BadgeRequestRec
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.ActivityTypes
import com.obdaren.JeepBOH.data.models.BadgeRequest
import com.obdaren.JeepBOH.ui.main.profile.badges.BadgesFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDateTime

/** The trail details' hard-badge prompt: shown only where the user has the trail's badge and has not requested it. */
class HardBadgeEligibilityTest : TrailDetailsTestBase() {

    private fun prompted(trailId: Int): Boolean {
        showTrail(trailId)
        settle(1000)
        return screenViews().any { it.id == R.id.layoutTrailDetailsEligibleForHardBadgeContainer }
    }

    @Test
    fun thePromptFollowsTheUsersUnrequestedBadges() {
        start()
        listOf(1, 4).forEach { backend.state.award(me.userId, ActivityTypes.CheckedIn, trailId = it) }
        backend.state.badgeRequests += BadgeRequestRec(BadgeRequest("", me.userId, 4, null, "1C4HJXDG2JW123456", "Jordan", "Reed", "1 Main St", "", "US", "Moab", "UT", "84532", "jr@example.com"), LocalDateTime.now(), 1)

        assertEquals(listOf(true, false, false), listOf(1, 4, 2).map { prompted(it) })
        showTrail(1)
        waitFor("the prompt") { screenViews().any { it.id == R.id.layoutTrailDetailsEligibleForHardBadgeContainer } }
        click(R.id.layoutTrailDetailsEligibleForHardBadgeContainer)
        waitFor("the badges") { (current as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainer) is BadgesFragment }
    }
}
