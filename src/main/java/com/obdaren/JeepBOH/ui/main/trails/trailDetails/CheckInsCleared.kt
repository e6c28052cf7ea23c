/*
 * Resets check-ins by calling the view's setCheckIns with no arguments, then setting the check-in
 * state to READY.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.ui.common.CheckInState

internal class CheckInsCleared(private val presenter: TrailDetailsPresenter) {
    operator suspend fun invoke() = presenter.run {
        view?.setCheckIns()
        view?.setCheckinState(CheckInState.READY)
    }
}
