/*
 * Presenter contract for the review flow: reviewRequested is called when a review is asked for,
 * and onAppReviewReturned receives the result.
 */
package com.obdaren.JeepBOH.ui.appreview.base

import com.solbelia.internal.mvp.base.IMvpView
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IRequestAppReviewPresenter<V : IMvpView, R : IRequestAppReviewRouter> : IMvprPresenter<V, R> {
    fun reviewRequested()
    fun onAppReviewReturned(appReviewResultType: AppReviewResultType)
}
