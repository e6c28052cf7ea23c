/*
 * On a failed trail load, navigates back first and then hands the error to evaluateError.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

fun TrailDetailsPresenter.handleTrailLoadError(e: Throwable) {
    router?.onBackPressed()
    evaluateError(e)
}
