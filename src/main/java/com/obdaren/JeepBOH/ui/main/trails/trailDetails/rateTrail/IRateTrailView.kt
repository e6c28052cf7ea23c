/*
 * Declares the view callbacks for showing stars, enabling submission, toggling the review section
 * and finishing with or without a rating.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.rateTrail

import com.solbelia.internal.mvp.base.IMvpView

interface IRateTrailView : IMvpView {
    fun enableSubmission(enable: Boolean)
    fun finishWithRating(rating: Int)
    fun finishWithoutRating()
    fun setStars(rating: Int)
    fun showTrailReviewSection(show: Boolean)
}
