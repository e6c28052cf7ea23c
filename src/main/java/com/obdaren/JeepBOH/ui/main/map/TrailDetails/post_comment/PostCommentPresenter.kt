/*
 * Drives the post-comment dialog for one trail: it fills in the user's picture, looks up the trail
 * by its id once the map is ready, keeps the typed text and sends it. The trail field is set only
 * by onMapReady, so submitComment shows try-again until that lookup has found a match. A
 * successful post, or a failed one while the network is unreachable, ends in finalizeView with
 * points taken from the achievement list or a default. Every path out of submitComment turns the
 * loading indicator off again.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.post_comment

import android.text.TextUtils
import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class PostCommentPresenter(
    private val dataManager: IDataManager,
    private val trailId: Int
) : MvprPresenter<IPostCommentDialogView, IMainRouter>(), IPostCommentPresenter {

    companion object {
        /**
         * Points shown when no achievement titled ACHIEVEMENT_TITLE gives a value or the
         * achievement lookup fails.
         */
        private const val DEFAULT_POINTS: Int = 5
        private const val ACHIEVEMENT_TITLE: String = "comment"
    }

    private var trail: Trail? = null
    private var comment: String = ""

    override fun onAttachRouter(attachedRouter: IMainRouter) {
        super.onAttachRouter(attachedRouter)
        onViewReady()
    }

    override fun onViewReady() {
        // A profile image URL wins over the current user's picture; with neither, an empty string
        // is passed.
        var userImageUrl: String = dataManager.getCurrentUser()?.pictureUrl ?: ""
        dataManager.getUserProfile()?.let { profile ->
            profile.profileUserImageUrl?.let {
                userImageUrl = it
            }
        }
        view?.hydrateProfileImage(userImageUrl)
    }

    override fun onMapReady() {
        dataManager.getTrails(
            onSuccess = { trails ->
                trail = trails.firstOrNull { it.trailId == trailId }
                trail?.let {
                    view?.hydrateTrailInfo(it.title, it.location)
                    view?.setTrailLocation(it.latitude, it.longitude)
                }
            }, onError = {
                // Errors are ignored
            }
        )
    }

    override fun commentUpdated(comment: String) {
        this.comment = comment
        view?.ableToSubmit(!TextUtils.isEmpty(comment))
    }

    override fun submitComment() {
        view?.showLoading(true)
        val userId = dataManager.getCurrentUser()?.userId
        if (userId != null && trail != null) {
            dataManager.createComment(trail!!.trailId, userId, comment, {
                dataManager.getAchievementTypes({ achievements ->
                    val pointsPerComment = achievements.firstOrNull {
                        it.title == ACHIEVEMENT_TITLE
                    }?.points
                    finalizeView(pointsPerComment ?: DEFAULT_POINTS)
                }, {
                    finalizeView(DEFAULT_POINTS)
                })
            }, { error ->
                if (!dataManager.isNetworkReachable()) {
                    finalizeView(DEFAULT_POINTS)
                } else if (error === DataManagerError.BAD_WORD_ERROR) {
                    view?.showLoading(false)
                    router?.showFailureView(AppFailureType.BAD_WORD)
                } else {
                    view?.showTryAgain()
                    view?.showLoading(false)
                }
            })
        } else {
            view?.showTryAgain()
            view?.showLoading(false)
        }
    }

    /**
     * Dismisses before showing the success view, whose second argument flags that the device is
     * offline.
     */
    private fun finalizeView(points: Int) {
        view?.dismissView()
        view?.showSuccess(points, !dataManager.isNetworkReachable())
        view?.showLoading(false)
    }
}
