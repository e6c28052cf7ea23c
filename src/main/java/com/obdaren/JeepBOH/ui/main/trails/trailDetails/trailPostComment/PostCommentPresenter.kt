/*
 * Drives a dialog for posting a comment on one trail. Once a router attaches, it pushes the user's
 * profile image to the view. When the map is ready, it looks up the trail by id and shows its
 * title, location and map position. It enables submitting only while the text is non-empty.
 * Submitting needs both a current user and the found trail: it creates the comment, then looks up
 * the points for the "comment" achievement to show on success.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailPostComment

import android.text.TextUtils
import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class PostCommentPresenter(private val dataManager: IDataManager, private val trailId: Int) : MvprPresenter<IPostCommentDialogView, IMainRouter>(), IPostCommentPresenter {

    /**
     * Stays null until onMapReady finds a trail whose id matches trailId, and also if getTrails
     * fails; while null, submitComment only shows try-again.
     */
    private var trail: Trail? = null
    private var comment: String = ""

    override fun onAttachRouter(router: IMainRouter) {
        super.onAttachRouter(router)
        onViewReady()
    }

    override fun onViewReady() {
        // Starts from the current user's picture, or an empty string when there is no user or
        // picture; a non-null profile image from the user profile replaces it.
        var profileImageUrl : String = dataManager.getCurrentUser()?.pictureUrl ?: ""

        dataManager.getUserProfile()?.let {
            profileImageUrl = it.profileUserImageUrl ?: profileImageUrl
        }
        view?.hydrateProfileImage(profileImageUrl)
    }

    override fun onMapReady() {
        dataManager.getTrails(
            onSuccess = {
                trail = it.find { p -> p.trailId == trailId }

                trail?.let {
                    view?.hydrateTrailInfo(it.title, it.location)
                    view?.setTrailLocation(it.latitude, it.longitude)
                }
            },
            onError = {
                view?.showTryAgain()
            },
            cachedOnly = false
        )
    }

    override fun commentUpdated(comment: String) {
        this.comment = comment
        // TextUtils.isEmpty only checks length, so whitespace such as " " still enables
        // submitting.
        view?.ableToSubmit(!TextUtils.isEmpty(comment))
    }

    override fun submitComment() {
        // Both values are read inside the callbacks below, so a missing one is reported here
        // instead of silently doing nothing.
        if (dataManager.getCurrentUser() == null || trail == null) { view?.showTryAgain(); return }
        view?.showLoading(true)

        dataManager.getCurrentUser()?.let { user ->
            val userId = user.userId

            trail?.let { trail ->
                dataManager.createComment(
                    trailId = trail.trailId,
                    userId = userId,
                    comment = comment,
                    onSuccess = {
                        dataManager.getAchievementTypes(
                            onSuccess = { types ->
                                val achievement = types.find { a -> a.title == ACHIEVEMENT_TITLE }
                                finalizeView(achievement?.points ?: DEFAULT_POINTS)
                            },
                            onError = {
                                finalizeView(DEFAULT_POINTS)
                            }
                        )
                    },
                    onError = {
                        if (!dataManager.isNetworkReachable()) {
                            // With no network, the failure is still shown as a success with
                            // DEFAULT_POINTS, and finalizeView flags it as offline.
                            finalizeView(DEFAULT_POINTS)
                        } else if (it == DataManagerError.BAD_WORD_ERROR) {
                            view?.showLoading(false)
                            // A rejected word hands off to the router's failure screen instead of
                            // the retry prompt.
                            router?.showFailureView(AppFailureType.BAD_WORD)
                        } else {
                            view?.showTryAgain()
                            view?.showLoading(false)
                        }
                    }
                )
            }
        }
    }

    /**
     * Closes the dialog, then shows the earned points, passing true as the second argument when
     * the network is unreachable.
     */
    private fun finalizeView(points: Int) {
        view?.dismissView()
        view?.showSuccess(points, !dataManager.isNetworkReachable())
        view?.showLoading(false)
    }

    companion object {
        /**
         * Used when the achievement lookup fails, when no achievement type is titled
         * ACHIEVEMENT_TITLE, or when the post fails offline.
         */
        private const val DEFAULT_POINTS = 5
        private const val ACHIEVEMENT_TITLE = "comment"
    }
}
