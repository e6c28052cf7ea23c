/*
 * Declares the per-review actions the view reports back: profile taps, helpful votes and overflow
 * menu taps.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_reviews.allTrailReviews

interface IAllTrailReviewsCallback {
    fun onProfileClicked(userId: Int)
    fun onTrailReviewFeedback(helpful: Boolean, id: Int)
    fun onTrailReviewOverflowClicked(id: Int, userId: Int)
}
