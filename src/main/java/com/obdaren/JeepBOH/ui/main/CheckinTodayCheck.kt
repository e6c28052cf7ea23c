/*
 * Decides whether a check-in may go on by comparing the date part of the trail's latest check-in
 * with today's date. A match re-enables the button, logs a duplicate and, when a router exists,
 * shows the checked-in-today failure. Otherwise finalCheckinTests runs.
 */
package com.obdaren.JeepBOH.ui.main

import android.location.Location
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.util.DateUtil
import java.util.Date

/**
 * Checks if the user has already checked in today.
 */
fun MainPresenter.checkinTodayCheck(
    latestCheckInAtTrail: CheckIn?,
    user: AuthorizedUser,
    trail: Trail,
    location: Location,
    onSuccess: () -> Unit,
    reEnableCheckingButton: () -> Unit
) {
    // With no latest check-in the date test is skipped and the final checks run.
    if (latestCheckInAtTrail != null) {
        val nowAsIso = DateUtil.bohApiDateFormat.format(Date())
        // Each string is cut at its first "T", so only the date parts are compared; a string
        // without "T" is kept whole.
        val todayDateString = nowAsIso.substringBefore("T")
        val latestCheckInDateString =
            latestCheckInAtTrail.submitted.substringBefore("T")

        if (todayDateString == latestCheckInDateString) {
            reEnableCheckingButton()
            dataManager.logDuplicateCheckinError(trail.trailId)
            // Without a router the final checks still run.
            val currentRouter = router
            if (currentRouter != null) {
                currentRouter.showFailureView(AppFailureType.CHECKED_IN_TODAY)
                // Returning here keeps finalCheckinTests from running after the failure view is
                // shown.
                return
            }
        }
    }

    finalCheckinTests(user.userId, trail, location, onSuccess, reEnableCheckingButton)
}
