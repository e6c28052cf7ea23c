/*
 * Applies a check-in result to the presenter and view; a failed Result gives null from getOrNull,
 * so nothing is updated.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.data.models.TrailCheckInsState
import com.obdaren.JeepBOH.ui.common.CheckInState

internal class CheckInsResultHandler(private val answer: Result<TrailCheckInsState>, private val presenter: TrailDetailsPresenter) {
    operator suspend fun invoke() = answer.getOrNull()?.run {
        presenter.checkInButtonState = checkInState ?: CheckInState.READY
        presenter.view?.setCheckIns(userCheckIns, trailCheckIns)
        presenter.view?.hasPendingCheckins(hasCachedCheckIns)

        var newCheckinState = presenter.checkInButtonState

        // With zero or missing user check-ins and none cached, the view shows NEVER. For example,
        // userCheckIns null and hasCachedCheckIns false give NEVER, while
        // presenter.checkInButtonState keeps its earlier value.
        if ((userCheckIns ?: 0) == 0 && !hasCachedCheckIns) {
            newCheckinState = CheckInState.NEVER
        }
        else if (newCheckinState == null) {
            newCheckinState = CheckInState.READY
        }

        presenter.view?.setCheckinState(newCheckinState)
    }
}
