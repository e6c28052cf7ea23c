package com.obdaren.JeepBOH.ui.main.trails.trailDetails

/**
 * Unlike the other handlers, this one holds no presenter reference.
 */
internal class RatingErrorHandler {
    // A failed rating lookup is ignored; the view keeps its current state.
    fun handle(error: Throwable) {
    }
}
