/*
 * Stores the fetched rating as the presenter's current rating and then shows it on the view. The
 * stored value is set even when no view is attached.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.data.network.models.TrailRatingBody

internal class RatingDelivery(private val presenter: TrailDetailsPresenter) {
    fun deliver(rating: TrailRatingBody) {
        presenter.currentRating = rating.rating
        presenter.view?.setMyRating(rating.rating)
    }
}
