package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.network.models.AppUpdateResponse
import com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_checkin.TrailCheckinDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test

/** The check-in decision's other branches (TrailCheckinTest plays the five main ones): no location, and the served cooldown. */
class CheckInRulesTest : TrailDetailsTestBase() {

    @Test
    fun noLocationIsReportedAndTheCooldownIsTheServersSetting() {
        backend.state.config = AppUpdateResponse("5.0.0", "5.0.0", "5.3.0", "5.3.0", false, 20)
        openTrail(1)
        assertEquals(20, app.dataManager.getCheckinCooldownMinutes())

        // Without location access there is no check-in.
        click(R.id.buttonTrailDetailsCheckInAction)
        waitFor("the no-location dialog") { shows(R.string.failure_check_in_no_location_description) }
        click(R.id.buttonGenericDialogClose)
        assertEquals(0, checkInPosts)

        // A check-in this device made at another trail is within the served 20 minutes at 10 minutes old, not at 30.
        val earlier = CheckIn(userId = me.userId.toLong(), trailId = 4, submitted = minutesAgo(10), uploaded = true)
        store.saveCheckIn(earlier)
        waitFor("the stored check-in") { earlier.id != 0L }
        setLocation(38.5872, -109.5161)
        click(R.id.buttonTrailDetailsCheckInAction)
        waitFor("the cooldown dialog") { shows(R.string.failure_check_in_cool_down_title) }
        click(R.id.buttonGenericDialogClose)
        store.saveCheckIn(earlier.copy(submitted = minutesAgo(30)))
        settle(500)
        click(R.id.buttonTrailDetailsCheckInAction)
        waitFor("the check-in dialog") { dialogFragments().any { it is TrailCheckinDialogFragment } && shows("Moab, UT") }
        click(R.id.trail_checkin_button)
        waitFor("the check-in at the backend") { backend.state.userInfo(me).allTimeTrailCheckins == 1 }
        assertEquals(1, checkInPosts)
    }
}
