/*
 * Declares the user actions the review screen forwards to its presenter: submit, rating, cancel
 * and every text change.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailReviews.createTrailReview

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface ICreateTrailReviewPresenter : IMvprPresenter<ICreateTrailReviewView, IMainRouter> {
    fun onSubmitClicked()
    fun onRatingClicked()
    fun onCancelClicked()
    fun onReviewChanged(review: String)
}
