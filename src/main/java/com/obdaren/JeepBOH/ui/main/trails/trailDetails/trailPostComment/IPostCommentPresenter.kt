/*
 * Receives the post-comment view's events: the map and view becoming ready, each change to the
 * comment text, and submit requests.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailPostComment

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IPostCommentPresenter : IMvprPresenter<IPostCommentDialogView, IMainRouter> {

    fun onMapReady()
    fun onViewReady()
    fun commentUpdated(comment: String)
    fun submitComment()
}
