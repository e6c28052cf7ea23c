/*
 * Holds the review text and the user's rating for one trail, checks the text length and submits it
 * through IDataManager. Attaching the router starts the setup: it renders the current text state,
 * the trail and the user, then gets the rating from the constructor or from the data manager. A
 * submit runs createReview and then, on success, getAchievementTypes. Points appear in the success
 * dialog only for a first review. Error codes become failure views.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_reviews.createTrailReview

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
    private val initialTrailRating: Int? = null
) :
    MvprPresenter<ICreateTrailReviewView, IMainRouter>(),
    ICreateTrailReviewPresenter {

    companion object {
        /**
         * Compared with achievement type titles to find the points given for a first review.
         */
        private const val REVIEW_TYPE_KEY = "trail review"
        private const val REVIEW_MIN_COUNT = 200
        private const val REVIEW_MAX_COUNT = 2_000
    }

    /**
     * Stays null until the constructor's rating, the fetched rating or the rating flow's
     * completion sets it; a fetch error sets it back to null.
     */
    private var currentTrailRating: Int? = null
    private var review = ""

    override fun onAttachRouter(attachedRouter: IMainRouter) {
        super.onAttachRouter(attachedRouter)

        // Replays the stored text so the counter and the submit button are set before any typing.
        // With an empty review this shows 0 against the minimum and disables submit.
        onReviewChanged(review)

        view?.showTrailInfo(trail)

        dataManager.getCurrentUser()?.let { user ->
            // Fall back to fetching the profile when no cached one could be shown
            dataManager.getUserProfile()?.let { profile ->
                view?.showUserInfo(user, profile)
            } ?: dataManager.getUserProfile(
                0,
                onSuccess = {
                    view?.showUserInfo(user, it)
                },
                onError = {
                    view?.showUserInfo(user, null)
                },
                onLimitedConnectivity = null
            )

            // A rating passed in skips the network lookup. Without a current user, neither the
            // profile nor the rating is loaded.
            initialTrailRating?.let { currentTrailRating = it } ?: dataManager.getTrailRating(
                trailId = trail.trailId,
                userId = user.userId,
                onSuccess = { currentTrailRating = it.rating },
                onError = { currentTrailRating = null },
                onLimitedCallback = {
                    view?.limitedConnectivity()
                }
            )
        }
    }

    override fun onSubmitClicked() {
        // With no current user, tapping submit does nothing.
        dataManager.getCurrentUser()?.let { user ->
            dataManager.createReview(
                trailId = trail.trailId,
                userId = user.userId,
                review = review,
                onSuccess = { isFirstReview ->
                    dataManager.getAchievementTypes(
                        onSuccess = { types ->
                            showSuccessDialog(
                                if (isFirstReview) types.firstOrNull { it.title == REVIEW_TYPE_KEY }?.points else null
                            )
                        },
                        onError = { showSuccessDialog() }
                    )
                },
                onError = { error ->
                    error.let {
                        // Only BAD_WORD_ERROR gets its own failure view; every other error shows
                        // the generic review failure.
                        when (it) {
                            DataManagerError.BAD_WORD_ERROR -> router?.showFailureView(AppFailureType.BAD_WORD)
                            else -> router?.showFailureView(AppFailureType.REVIEW)
                        }
                    }
                })
        }
    }

    /**
     * Points are null when the review was not the first, when no type titled "trail review"
     * exists, or when loading the types failed. Any of these gives the plain TRAIL_REVIEW dialog.
     */
    private fun showSuccessDialog(achievementPoints: Int? = null) {
        router?.showDialogWithCallbacks(
            DialogType.Success(
                type =
                if (achievementPoints != null) {
                    AppSuccessType.TRAIL_REVIEW_WITH_ACHIEVEMENT
                } else {
                    AppSuccessType.TRAIL_REVIEW
                },
                extras =
                SuccessExtras(achievementPoints)
            )
        )
        // Leaves the screen right after the dialog is requested, so the dialog's callbacks do not
        // depend on this view.
        view?.exitReview()
    }

    override fun onRatingClicked() {
        // The completion stores the chosen rating, so the next tap opens the rating flow with that
        // rating.
        router?.presentRateTrail(
            trail = trail,
            currentRating = currentTrailRating,
            showReviews = false,
            true,
            completion = { currentTrailRating = it })
    }

    override fun onCancelClicked() {
        view?.exitReview()
    }

    override fun onReviewChanged(review: String) {
        this.review = review

        // Worked cases: 199 characters shows against the minimum with submit off; 200 shows
        // against the maximum with submit on; 2000 is still on and not flagged; 2001 is flagged
        // above max and off.
        val count = review.length
        if (count < REVIEW_MIN_COUNT) view?.showCountAgainstMin(count)
        else view?.showCountAgainstMax(count, count > REVIEW_MAX_COUNT)
        // count < REVIEW_MAX_COUNT + 1 is the same as count <= 2000, so both limits are inclusive.
        view?.enableSubmission(REVIEW_MIN_COUNT <= count && count < REVIEW_MAX_COUNT + 1)
    }
}
