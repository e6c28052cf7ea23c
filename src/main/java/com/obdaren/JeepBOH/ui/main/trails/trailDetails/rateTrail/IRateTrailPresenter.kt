/*
 * Declares the user actions a rate-trail screen forwards to its presenter: choosing a rating,
 * adding a review, closing and finishing.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.rateTrail

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IRateTrailPresenter : IMvprPresenter<IRateTrailView, IMainRouter> {
    fun onAddTrailReviewClicked()
    fun onCloseClicked()
    fun onDoneClicked()
    fun setRating(rating: Int)
}
