/*
 * Persists the review-prompt state that BOHReviewManager reads: the cancel and active flags, the
 * scheduled review time in milliseconds, and user status.
 */
package com.obdaren.JeepBOH.data.reviewmanager

interface IBOHReviewDataSource {
    fun getAppReviewCanceled(): Boolean
    fun setAppReviewCanceled(value: Boolean)
    fun getAppReviewActive(): Boolean
    fun setAppReviewActive(appReviewActive: Boolean)
    fun getAppReviewTime(): Long
    fun setAppReviewTime(value: Long)
    fun isAUser(): Boolean
    fun setAUser(isAUser: Boolean)
}
