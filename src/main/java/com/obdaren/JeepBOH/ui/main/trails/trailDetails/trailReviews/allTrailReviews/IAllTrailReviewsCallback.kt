/*
 * Row-level actions that the reviews list reports back: helpfulness votes, overflow taps and
 * profile taps.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailReviews.allTrailReviews

interface IAllTrailReviewsCallback {

    fun onTrailReviewFeedback(helpful: Boolean, id: Int)

    fun onTrailReviewOverflowClicked(id: Int, userId: Int)

    fun onProfileClicked(userId: Int)
}
