package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailReviews.allTrailReviews

/**
 * Row kinds for the all-reviews list: normal rows and a footer.
 */
enum class AllTrailReviewsViewType {
    NORMAL,
    FOOTER
}
