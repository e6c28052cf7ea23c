/*
 * Shows the ERROR charging-stations state; the throwable itself is not used.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

fun TrailDetailsPresenter.showChargingStationsError(e: Throwable) {
    view?.setChargingStationsViewState(TrailDetailsFragment.ChargingStationsViewState.ERROR)
}
