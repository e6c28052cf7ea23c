/*
 * Applies a check-in state Result to the presenter and the view. A failed Result changes nothing.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.data.models.TrailCheckInsState
import com.obdaren.JeepBOH.ui.common.CheckInState

internal fun DestinationDetailsPresenter.handleCheckInState(answer: Result<TrailCheckInsState>) {
    answer.getOrNull()?.let { trailCheckInsState ->
        //Set check-in button state
        checkInButtonState = trailCheckInsState.checkInState ?: CheckInState.READY

        // Check-in counts are shown only once a trail is loaded, and the end is passed only for
        // limited trails.
        trail?.let { trail ->
            view?.setCheckIns(
                user = trailCheckInsState.userCheckIns,
                trail = trailCheckInsState.trailCheckIns,
                end = if (trail.isLimited) trail.limitedEnd else null
            )
        }

        //Update view for pending check-ins
        view?.hasPendingCheckins(trailCheckInsState.hasCachedCheckIns)

        //Set check-in button state
        val checkInState = when {
            // DISABLED always wins. No user check-ins (null counts as zero) with nothing cached
            // gives NEVER. Otherwise the stored button state is used.
            trailCheckInsState.checkInState == CheckInState.DISABLED -> CheckInState.DISABLED
            (trailCheckInsState.userCheckIns ?: 0) == 0 && !trailCheckInsState.hasCachedCheckIns -> CheckInState.NEVER
            else -> checkInButtonState ?: CheckInState.READY
        }

        this.view?.setCheckinState(checkInState)
    }
}
