/*
 * Applies a finished like or unlike to a comment: it recomputes the count, swaps the matching
 * entry in the presenter's comments, refreshes the view, then runs the callback.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment

internal class TrailCommentLikeUpdater(
    private val likedComment: TrailComment,
    private val isLiked: Boolean,
    private val presenter: DestinationDetailsPresenter,
    private val callback: () -> Unit
) : (Unit) -> Unit {

    override fun invoke(result: Unit) {
        var totalLikes = likedComment.totalLikes
        totalLikes = if (isLiked) {
            totalLikes.inc()
        } else {
            // Unliking never drops the count below zero, so 0 stays 0 and 3 becomes 2.
            if (totalLikes >= 1) {
                totalLikes.dec()
            } else totalLikes
        }
        val updatedComment = likedComment.copy(totalLikes = totalLikes, hasUserLiked = isLiked)
        val index = presenter.comments.indexOfFirst { it.commentId == likedComment.commentId }
        // If no comment has this id, the list is left alone but the view is still updated.
        if (index >= 0) {
            presenter.comments[index] = updatedComment
        }
        presenter.view?.updateComment(updatedComment)
        callback()
    }
}
