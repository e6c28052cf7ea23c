/*
 * User actions that the review screen sends to its presenter: the three button taps and each edit
 * of the review text.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_reviews.createTrailReview

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface ICreateTrailReviewPresenter : IMvprPresenter<ICreateTrailReviewView, IMainRouter> {
    fun onSubmitClicked()
    fun onRatingClicked()
    fun onCancelClicked()
    fun onReviewChanged(review: String)
}
