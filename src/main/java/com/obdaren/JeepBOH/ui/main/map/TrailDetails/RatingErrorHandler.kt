/*
 * Takes a rating load failure and does nothing with it, so the view keeps its current state.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

class RatingErrorHandler {
    suspend operator fun invoke(e: Throwable) {

    }
}
