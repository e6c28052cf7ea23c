/*
 * Callbacks for comment overflow taps, likes and profile selection.
 */
package com.obdaren.JeepBOH.ui.main.map

interface CommentsListener {

    fun overFlowClicked(commentId : Int , userId : Int)

    fun commentLiked(commentId : Int, isLiked : Boolean, callback: () ->Unit)

    fun userProfileSelected(userId : Int)

}
