/*
 * Shows the same no-data weather state as an empty forecast and ignores the error.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

fun DestinationDetailsPresenter.showTrailWeatherError(e: Throwable) {
    view?.showNoWeatherDataAvailable()
}
