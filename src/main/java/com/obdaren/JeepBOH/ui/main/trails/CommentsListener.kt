/*
 * Callbacks from a comment list; commentLiked's callback signals the like request finished.
 */
package com.obdaren.JeepBOH.ui.main.trails

interface CommentsListener {
    fun commentLiked(commentId: Int, liked: Boolean, callback: () -> Unit)
    fun overFlowClicked(commentId: Int, userId: Int)
    fun userProfileSelected(userId: Int)
}
