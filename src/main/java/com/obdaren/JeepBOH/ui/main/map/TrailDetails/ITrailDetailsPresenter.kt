/*
 * Sets out the presenter side of the trail details screen. Two hooks report when the view and the
 * map are ready. Every other method handles one user action: button presses, photo, review and
 * profile selections, native land choices, and comment likes and overflow menus. Through
 * IMvprPresenter it is tied to ITrailDetailsView as its view and IMainRouter as its router.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.Photo
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface ITrailDetailsPresenter : IMvprPresenter<ITrailDetailsView, IMainRouter> {
    fun onViewReady()
    fun onMapReady()
    fun pressedMoreButton()
    fun pressedCheckIn()
    fun pressedFavoriteButton()
    fun pressedEligibleContainer()
    fun pressedPendingCheckin()
    fun pressedPerformanceParts()
    fun pressedTrailWebsite()
    fun pressedDirections()
    fun pressedRateTrail()
    fun pressedSubmitReview()
    fun pressedViewAllReviews()
    fun pressedViewAllPhotos()
    fun pressedViewAllComments()
    fun pressedAddComment()
    fun pressedDifficultyLearnMore()
    fun onUserProfileSelected(userId: Int)
    fun onPhotoClicked(photo: Photo)
    fun onViewAllNativeLands()
    fun onReviewClicked(photoId: Int)
    fun pressedTrailsOffroadButton()
    fun pressedViewLeaderboard()
    fun onSelectedNativeLand(nativeLand: NativeLand)
    fun onAttributionClicked()
    fun pressedOffroading101()
    fun navigateToChallengesDetail(challengeId: Int)
    /**
     * The caller passes the new liked state and a callback; when the callback runs is left to the
     * implementation.
     */
    fun commentLiked(commentId: Int, isLiked: Boolean, callback: () -> Unit)
    /**
     * Receives the comment id together with the id of the user who wrote it.
     */
    fun commentOverflowClicked(trailComment: Int, commentUserId: Int)
    fun presentUploadActivity()
}
