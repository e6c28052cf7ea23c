/*
 * Presenter contract for the full comments list: loading the next page, adding a comment, opening
 * a profile, liking a comment and the overflow menu.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.comments

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface ITrailCommentsPresenter: IMvprPresenter<ITrailCommentsView, IMainRouter> {
    fun userRequestedData()
    fun addCommentPressed()
    fun onUserProfileSelected(userId:Int)
    /**
     * completionCallback lets the view finish its like-button update once the presenter has
     * handled the request.
     */
    fun onLikeButtonClicked(commentId:Int, isLiked:Boolean, completionCallback: () -> Unit)
    fun onOverflowPressed(userId: Int, commentId: Int)
}
