/*
 * A single query for whether the app review prompt should appear now.
 */
package com.obdaren.JeepBOH.data.reviewmanager

interface IReviewManager {
    fun shouldShowReview(): Boolean
}
