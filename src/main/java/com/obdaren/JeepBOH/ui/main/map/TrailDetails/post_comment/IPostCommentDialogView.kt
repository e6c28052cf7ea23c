/*
 * Lists what the post-comment dialog must display: loading, submit enabling, trail and profile
 * details, map position, retry, success with points or an offline notice, and dismissal.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.post_comment

import com.solbelia.internal.mvp.base.IMvpView

interface IPostCommentDialogView : IMvpView {
    fun showLoading(loading: Boolean)
    fun ableToSubmit(canSubmit: Boolean)
    fun hydrateTrailInfo(title: String, location: String)
    fun hydrateProfileImage(profileImage: String)
    fun setTrailLocation(lat: Double, lng: Double)
    fun showTryAgain()
    fun showSuccess(points: Int, offline: Boolean)
    fun dismissView()
}
