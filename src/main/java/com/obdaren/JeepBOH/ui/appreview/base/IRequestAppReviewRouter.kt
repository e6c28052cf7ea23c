/*
 * Router side of the review flow; BaseAppReviewActivity forwards requestReview to its presenter.
 */
package com.obdaren.JeepBOH.ui.appreview.base

import com.solbelia.internal.mvp.base.mvpr.IMvprRouter

interface IRequestAppReviewRouter : IMvprRouter {
    fun requestReview()

    /**
     *  Shows App Review activity.
     */
    fun showAppReview()
}
