package com.obdaren.JeepBOH.data.reviewmanager

interface IBOHReviewDataSource {
    var appReviewCanceled: Boolean
    var appReviewActive: Boolean
    /**
     * Epoch milliseconds; 0 means unscheduled, and the manager then sets it.
     */
    var appReviewTime: Long
    var isAUser: Boolean
}
