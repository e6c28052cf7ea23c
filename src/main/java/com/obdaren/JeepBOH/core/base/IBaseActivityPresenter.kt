/*
 * Declares the presenter calls every base activity relies on: a foreground trigger for the update
 * check and the two in-app review callbacks.
 */
package com.obdaren.JeepBOH.core.base

import com.obdaren.JeepBOH.ui.appreview.base.AppReviewResultType
import com.solbelia.internal.mvp.base.IMvpView
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IBaseActivityPresenter<V : IMvpView, R : IBaseActivityRouter> :
    IMvprPresenter<V, R> {
    fun onAppForegrounded()
    fun onAppReviewReturned(appReviewResultType: AppReviewResultType)
    fun reviewRequested()
}
