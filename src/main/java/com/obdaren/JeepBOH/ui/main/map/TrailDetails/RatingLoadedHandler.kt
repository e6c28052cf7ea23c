/*
 * Stores a loaded rating on the presenter and then shows it on the view.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.data.network.models.TrailRatingBody

class RatingLoadedHandler(private val presenter: DestinationDetailsPresenter) {
    suspend operator fun invoke(body: TrailRatingBody) {
        // Set before the view check, so the presenter keeps the rating even when no view is
        // attached.
        presenter.currentRating = body.rating
        presenter.view?.setMyRating(body.rating)
    }
}
