/*
 * View contract for the full comments list: receiving a page, the empty state, the current user,
 * redrawing one comment and showing the add button.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.comments

import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.ui.common.IConnectivityView

interface ITrailCommentsView: IConnectivityView {
    /**
     * lastPage tells the view that no further pages remain.
     */
    fun addComments(comments:List<TrailComment>?, page:Int, lastPage:Boolean)
    fun showEmptyCommentsList()
    fun setCurrentUser(currentUserId: Int?)
    fun updateComment(comment: TrailComment)
    fun showCommentButton(show: Boolean)
}
