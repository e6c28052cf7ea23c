/*
 * Base presenter whose review callbacks do nothing by default, so subclasses override only what
 * they need; it also holds shared timing constants.
 */
package com.obdaren.JeepBOH.ui.appreview.base

import com.solbelia.internal.mvp.base.IMvpView
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

abstract class BaseAppReviewPresenter<V : IMvpView, R : IRequestAppReviewRouter>
    : MvprPresenter<V, R>(), IRequestAppReviewPresenter<V, R> {

    override fun reviewRequested() {}

    override fun onAppReviewReturned(appReviewResultType: AppReviewResultType) {}

    companion object {
        /** Timing constants */
        const val APP_REVIEW_DELAY_AFTER_START_IN_MS : Long = 30000L // 30 seconds
        /**
         * 1814000000 is below Int.MAX_VALUE (2147483647), so it fits in an Int.
         */
        const val TIME_BETWEEN_APP_REVIEW_REQUESTS_IN_MS : Int = 1814000000 // about 21 days in ms.
    }
}
