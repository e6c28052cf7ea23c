/*
 * Decides whether to prompt for an app review from flags and a scheduled time held by the data
 * source, where a cancelled, non-user or already active state blocks it.
 */
package com.obdaren.JeepBOH.data.reviewmanager

import java.util.Calendar

class BOHReviewManager(
        private val dataSource: IBOHReviewDataSource
) : IReviewManager{
    override fun shouldShowReview(): Boolean {
        if (dataSource.getAppReviewCanceled()) return false
        if (!dataSource.isAUser()) return false
        if (dataSource.getAppReviewActive()) return false
        val now = Calendar.getInstance().time.time
        // First check schedules the review for later
        val appReviewTime = if (dataSource.getAppReviewTime() != 0L) {
            dataSource.getAppReviewTime()
        } else {
            // The offset is added to epoch milliseconds, so a freshly scheduled time lies in the
            // future.
            dataSource.setAppReviewTime(1814000000 + now)
            dataSource.getAppReviewTime()
        }

        return now >= appReviewTime
    }
}
