package com.obdaren.JeepBOH.ui.main

import android.location.Location
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.Trail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the last check-in at the trail and runs the same-day check on the main thread.
 */
suspend fun MainPresenter.checkinRequestedWorker(
    user: AuthorizedUser,
    trail: Trail,
    location: Location,
    onSuccess: () -> Unit,
    reEnableCheckingButton: () -> Unit
) {
    try {
        val latestCheckIn = dataManager.getLastCheckin(user.userId, trail.trailId)
        // The same-day check can use the router, so it runs on the main thread.
        withContext(Dispatchers.Main) {
            checkinTodayCheck(
                latestCheckIn,
                user,
                trail,
                location,
                onSuccess,
                reEnableCheckingButton
            )
        }

    } catch (e: Exception) {
        // Any exception from the lookup or the check ends here and re-enables the check-in button.
        withContext(Dispatchers.Main) {
            checkinEmptyCoroutine()
            reEnableCheckingButton()
        }
    }
}
