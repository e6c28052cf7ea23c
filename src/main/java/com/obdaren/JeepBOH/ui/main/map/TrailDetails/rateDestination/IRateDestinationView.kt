/*
 * What the rating presenter drives on screen: stars, closing with or without a rating, review
 * section, submit button.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.rateDestination

import com.solbelia.internal.mvp.base.IMvpView

interface IRateDestinationView : IMvpView {

    fun setStars(rating: Int)

    fun finishWithRating(rating: Int)

    fun finishWithoutRating()

    fun showTrailReviewSection(show: Boolean)

    fun enableSubmission(enable: Boolean)
}
