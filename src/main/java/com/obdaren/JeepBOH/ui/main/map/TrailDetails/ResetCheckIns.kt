/*
 * Clears both check-in counts in the view, keeps the loaded trail's limitedEnd, and shows READY.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.ui.common.CheckInState

internal fun DestinationDetailsPresenter.resetCheckIns() {
    view?.setCheckIns(
        user = null,
        trail = null,
        end = this.trail?.limitedEnd
    )
    this.view?.setCheckinState(CheckInState.READY)
}
