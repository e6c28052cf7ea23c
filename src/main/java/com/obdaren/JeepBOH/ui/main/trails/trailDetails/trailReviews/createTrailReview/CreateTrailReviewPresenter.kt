/*
 * Drives the screen where a signed-in user writes a text review for one trail. When a router
 * attaches, it sends the trail and user details to the view and loads the user's current rating,
 * either from the constructor argument or from the data manager. Every text edit updates the
 * length counter and whether submission is allowed. Submitting sends the review, then looks up
 * achievement types to choose which success dialog the router shows before the view closes. Errors
 * are sent to failure views through the router.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailReviews.createTrailReview

import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppSuccessType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.common.templates.dialog.SuccessExtras
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class CreateTrailReviewPresenter(
    private val dataManager: IDataManager,
    private val trail: Trail,
    private val initialTrailRating: Int? = null) :
    MvprPresenter<ICreateTrailReviewView, IMainRouter>(), ICreateTrailReviewPresenter {

    /**
     * Rating passed to the rate-trail screen; it stays null when no user is signed in or the
     * rating lookup fails.
     */
    private var currentTrailRating: Int? = null
    private var review = ""

    override fun onAttachRouter(router: IMainRouter) {
        super.onAttachRouter(router)
        // Replays the stored text so the counter and submit state are set before the user types;
        // on the first attach the empty text gives a count of 0 against the minimum, with
        // submission disabled.
        onReviewChanged(review)
        view?.showTrailInfo(trail)

        val currentUser = dataManager.getCurrentUser()
        if (currentUser != null) {
            // Falls back to the network when no cached profile could be shown
            dataManager.getUserProfile()?.let { userProfile ->
                view?.showUserInfo(currentUser, userProfile)
            } ?: run {
                dataManager.getUserProfile(0, { view?.showUserInfo(currentUser, it) },
                    { view?.showUserInfo(currentUser, null) }, null)
            }

            if (initialTrailRating != null) {
                currentTrailRating = initialTrailRating
            } else {
                dataManager.getTrailRating(trail.trailId, currentUser.userId,
                    onSuccess = { currentTrailRating = it.rating }, onError = { currentTrailRating = null },
                    onLimitedCallback = { view?.limitedConnectivity() })
            }
        }
    }

    override fun onSubmitClicked() {
        dataManager.getCurrentUser()?.let {
            // Points come from the achievement type whose title matches REVIEW_TYPE_KEY; if none
            // matches, points stay null and the plain review dialog is shown, as it is when the
            // type lookup fails.
            dataManager.createReview(
                trailId = trail.trailId,
                userId = it.userId,
                review = review,
                onSuccess = { achievementAdded ->
                    dataManager.getAchievementTypes(onSuccess = { types ->
                        showDialog(points = if (achievementAdded) types.find { type -> type.title == REVIEW_TYPE_KEY }?.points else null)
                    },
                        onError = { showDialog() })
                },
                onError = {
                    router?.apply {
                        // A bad-word rejection gets its own failure view, and every other error
                        // shows the general review failure.
                        if (it == DataManagerError.BAD_WORD_ERROR) {
                            showFailureView(AppFailureType.BAD_WORD)
                        } else {
                            showFailureView(AppFailureType.REVIEW)
                        }
                    }
                })
        }
    }

    private fun showDialog(points: Int? = null) {
        router?.apply {
            showDialogWithCallbacks(DialogType.Success(
                if (points != null) AppSuccessType.TRAIL_REVIEW_WITH_ACHIEVEMENT else AppSuccessType.TRAIL_REVIEW,
                SuccessExtras(points = points)))
        }
        // Runs even when no router is attached, so the screen still closes.
        view?.exitReview()
    }

    override fun onRatingClicked() {
        // The completion stores the new rating, so a later tap opens the rate screen at that
        // value.
        router?.presentRateTrail(trail, currentTrailRating, showReviews = false,
            submitRatingOnDone = true, completion = { currentTrailRating = it })
    }

    override fun onCancelClicked() {
        view?.exitReview()
    }

    override fun onReviewChanged(review: String) {
        this.review = review

        val reviewCount = review.length
        when {
            reviewCount < REVIEW_MIN_COUNT -> view?.showCountAgainstMin(reviewCount)
            else -> view?.showCountAgainstMax(reviewCount, reviewCount > REVIEW_MAX_COUNT)
        }

        // The allowed range is 200 to 2000 characters inclusive: 2000 enables submission, while
        // 2001 disables it and the counter flags it as above the maximum.
        view?.enableSubmission(REVIEW_MIN_COUNT <= reviewCount && reviewCount < REVIEW_MAX_COUNT + 1)
    }

    companion object {
        private const val REVIEW_MIN_COUNT = 200
        private const val REVIEW_MAX_COUNT = 2000
        private const val REVIEW_TYPE_KEY = "trail review"
    }
}
