/*
 * Declares the actions the comments screen forwards to its presenter: loading the next page,
 * opening a comment's menu or author profile, adding a comment and liking one with a completion
 * callback.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailComments

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface ITrailCommentsPresenter : IMvprPresenter<ITrailCommentsView,IMainRouter> {
    fun userRequestedData()
    fun onOverflowPressed(userId: Int, commentId: Int)
    fun onUserProfileSelected(userId: Int)
    fun addCommentPressed()
    fun onLikeButtonClicked(commentId: Int, isLiked: Boolean, completionCallback: () -> Unit)
}
