/*
 * Declares the calls a post-comment dialog view accepts: closing itself, centering a map, filling
 * trail and profile details, enabling submission, and showing loading, success or retry states.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailPostComment

import com.solbelia.internal.mvp.base.IMvpView

interface IPostCommentDialogView: IMvpView {

    fun dismissView()
    fun setTrailLocation(lat: Double, lng: Double)
    fun hydrateTrailInfo(title: String, location: String?)
    fun hydrateProfileImage(profileImage: String)
    fun ableToSubmit(canSubmit: Boolean)
    fun showSuccess(points: Int, offline: Boolean)
    fun showLoading(loading: Boolean)
    fun showTryAgain()
}
