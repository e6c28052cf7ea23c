/*
 * Tells the view that reviews failed to load; the throwable itself is ignored.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

fun DestinationDetailsPresenter.showTrailReviewsError(e: Throwable) {
    view?.setTrailReviewsError()
}
