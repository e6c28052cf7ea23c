/*
 * Lists the user events the post-comment dialog forwards: view readiness, map readiness, submit
 * taps and every comment text change.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.post_comment

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IPostCommentPresenter : IMvprPresenter<IPostCommentDialogView, IMainRouter> {
    fun onViewReady()
    fun onMapReady()
    fun submitComment()
    fun commentUpdated(comment: String)
}
