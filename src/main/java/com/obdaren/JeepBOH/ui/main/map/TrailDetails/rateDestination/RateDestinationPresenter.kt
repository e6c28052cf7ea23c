/*
 * Holds the star rating chosen on the rate-destination screen and decides, when Done or add-review
 * is pressed, whether to send it before handing it to the view. initialRating both seeds the stars
 * when the router attaches and picks between updating an existing rating and creating a new one.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.rateDestination

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class RateDestinationPresenter(
    private val dataManager: IDataManager, private val trail: Trail,
    private val initialRating: Int?,
    private val showReviews: Boolean,
    private val submitRatingOnDone: Boolean
) : MvprPresenter<IRateDestinationView, IMainRouter>(), IRateDestinationPresenter {

    private var rating: Int? = null

    override fun onAttachRouter(attachedRouter: IMainRouter) {
        super.onAttachRouter(attachedRouter)
        initialRating?.let {
            setRating(it)
        }
        view?.showTrailReviewSection(showReviews)
    }

    override fun setRating(rating: Int) {
        this.rating = rating
        view?.apply {
            setStars(rating)
            // Done is disabled only while the chosen value equals the initial rating: with initial
            // 3, tapping 3 gives false and tapping 4 gives true; with no initial rating it is
            // always true.
            val shouldEnable = initialRating == null || initialRating != rating
            enableSubmission(shouldEnable)
        }
    }


    override fun onAddTrailReviewClicked() {
        if (submitRatingOnDone && rating != null) {
            sendRating()
        }
        // The view gets 0 when no star was picked, while the router receives the nullable rating;
        // the dialog is finished before navigation starts.
        view?.finishWithRating(rating ?: 0)
        router?.navigateToCreateTrailReview(trail, rating)
    }

    override fun onDoneClicked() {
        if (submitRatingOnDone) {
            sendRating()
        }
        view?.finishWithRating(rating ?: 0)
    }

    private fun sendRating() {
        // Nothing is sent when there is no current user.
        dataManager.getCurrentUser()?.let { user ->
            val userId = user.userId


            initialRating?.let {
                dataManager.updateTrailRating(trail.trailId, userId, rating ?: 0, {

                }, {

                })
            } ?: run {
                dataManager.createTrailRating(trail.trailId, userId, rating ?: 0, {

                }, {

                })
            }
        }
    }

    override fun onCloseClicked() {
        view?.finishWithoutRating()
    }

}
