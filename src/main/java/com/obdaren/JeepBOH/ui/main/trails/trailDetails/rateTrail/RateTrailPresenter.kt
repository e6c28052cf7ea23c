/*
 * Keeps the rating the user picks and decides when the dialog may finish and whether that rating
 * is sent to the data layer. The initial rating and the review section visibility are pushed to
 * the view once a router is attached. Done and Review can send the rating, through sendRating,
 * before the view finishes.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.rateTrail

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class RateTrailPresenter(
    private val dataManager: IDataManager,
    private val trail: Trail,
    private val initialRating: Int?,
    private val showReviews: Boolean,
    private val submitRatingOnDone: Boolean
) : MvprPresenter<IRateTrailView, IMainRouter>(), IRateTrailPresenter {

    private var rating: Int? = null

    override fun onAttachRouter(router: IMainRouter) {
        super.onAttachRouter(router)
        initialRating?.let {
            setRating(it)
        }
        view?.showTrailReviewSection(showReviews)
    }

    override fun setRating(rating: Int) {
        this.rating = rating
        view?.setStars(rating)
        // Example: with an initial rating of 3, choosing 3 disables Done and choosing 4 enables
        // it; with no initial rating, Done is enabled for any choice.
        view?.enableSubmission(initialRating == null || initialRating != rating)
    }

    override fun onAddTrailReviewClicked() {
        // Unlike onDoneClicked, this path sends nothing when no star was chosen.
        if (submitRatingOnDone && rating != null) {
            sendRating()
        }
        view?.finishWithRating(rating ?: 0)
        // The rating given to the router may be null, while the view receives 0 in that case.
        router?.navigateToCreateTrailReview(trail, rating)
    }

    override fun onDoneClicked() {
        if (submitRatingOnDone) {
            sendRating()
        }
        view?.finishWithRating(rating ?: 0)
    }

    // Updates an existing rating if one was passed in, otherwise creates a new one
    private fun sendRating() {
        // Nothing is sent when there is no current user, and both handlers are empty, so the
        // outcome is not reported back.
        dataManager.getCurrentUser()?.let { user ->
            val userId = user.userId
            if (initialRating != null) {
                dataManager.updateTrailRating(
                    trail.trailId,
                    userId,
                    rating ?: 0,
                    {},
                    {}
                )
            } else {
                dataManager.createTrailRating(
                    trail.trailId,
                    userId,
                    rating ?: 0,
                    {},
                    {}
                )
            }
        }
    }

    override fun onCloseClicked() {
        view?.finishWithoutRating()
    }
}
