/*
 * Operations the presenter drives on the all-reviews screen, on top of the connectivity view.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailReviews.allTrailReviews

import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.ui.common.IConnectivityView
import com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailReviews.TrailReviewSort

interface IAllTrailReviewsView : IConnectivityView {

    fun showSort(currentSelection: TrailReviewSort)

    /**
     * A true clearPrevious replaces the list instead of appending to it. A null scrollToIndex
     * means no jump. currentPage is the next page to request.
     */
    fun showReviews(reviews: List<TrailComment>, clearPrevious: Boolean, scrollToIndex: Int?,
                    currentPage: Int, totalPages: Int, callback: IAllTrailReviewsCallback)

    fun setCurrentUser(currentUserId: Int?)

    fun setSortText(sort: Int)

    fun showConnectivityError()

    fun updateCommentById(id: Int)

}
