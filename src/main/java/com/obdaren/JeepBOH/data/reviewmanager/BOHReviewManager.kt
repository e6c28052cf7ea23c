package com.obdaren.JeepBOH.data.reviewmanager

import java.util.Calendar

class BOHReviewManager(
        private val dataSource: IBOHReviewDataSource
) : IReviewManager{
    /**
     * Canceled, non-user or already-active cases return before scheduling, so the delay only
     * starts for an eligible user.
     */
    override fun shouldShowReview(): Boolean {
        if (dataSource.appReviewCanceled) return false
        if (!dataSource.isAUser) return false
        if (dataSource.appReviewActive) return false
        val now = Calendar.getInstance().time.time
        // First check schedules the review for later
        val appReviewTime = if (dataSource.appReviewTime != 0L) {
            dataSource.appReviewTime
        } else {
            // 1,814,000,000 ms is just under 21 days from the first check.
            dataSource.appReviewTime = 1814000000 + now
            dataSource.appReviewTime
        }

        return now >= appReviewTime
    }
}
