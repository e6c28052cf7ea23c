/*
 * When the trail fails to load, this navigates back and then hands the error to evaluateError.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

internal fun DestinationDetailsPresenter.handleTrailLoadError(e: Throwable) {
    router?.onBackPressed()
    evaluateError(e)
}
