/*
 * Lets the presenter drive the comments screen: set the current user, append a comment page, show
 * the empty state, refresh one comment and toggle the add button.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailComments

import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.ui.common.IConnectivityView

interface ITrailCommentsView : IConnectivityView {
    fun setCurrentUser(currentUserId: Int?)
    fun addComments(comments:List<TrailComment>?, page:Int, lastPage:Boolean)
    fun showEmptyCommentsList()
    fun updateComment(comment: TrailComment)
    fun showCommentButton(show:Boolean)
}
