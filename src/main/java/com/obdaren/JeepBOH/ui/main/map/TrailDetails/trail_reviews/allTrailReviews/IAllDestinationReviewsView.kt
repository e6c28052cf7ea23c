/*
 * Declares what the reviews presenter can tell its screen: the current user, the sort label,
 * errors, review pages, the sort picker, and a refresh for a single comment.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_reviews.allTrailReviews

import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.ui.common.IConnectivityView
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_reviews.TrailReviewSort

interface IAllDestinationReviewsView : IConnectivityView {
    fun setCurrentUser(currentUserId: Int?)
    fun setSortText(sort: Int)
    fun showConnectivityError()
    /**
     * currentPage is the next page to request. browseCallback receives the taps on the reviews
     * shown.
     */
    fun showReviews(
            reviews: List<TrailComment>,
            clearPrevious: Boolean,
            scrollToPos: Int?,
            currentPage: Int,
            totalPages: Int,
            browseCallback: IAllTrailReviewsCallback
    )
    fun showSort(currentSelection: TrailReviewSort)
    fun updateCommentById(commentId: Int)
}
