/*
 * Turns positive-screen taps into router actions: close and footer finish with CANCEL, remind
 * finishes with REMIND_ME_LATER and rate asks the router to launch the Play Store. Each call is
 * skipped while router is null.
 */
package com.obdaren.JeepBOH.ui.appreview.positive

import com.obdaren.JeepBOH.ui.appreview.IAppReviewRouter
import com.obdaren.JeepBOH.ui.appreview.base.AppReviewResultType
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class PositivePresenter: MvprPresenter<IPositiveView, IAppReviewRouter>(), IPositivePresenter {

    override fun onNoThanksClicked() {
        router?.finishActivity(AppReviewResultType.CANCEL)
    }

    override fun onRemindButtonClicked() {
        router?.finishActivity(AppReviewResultType.REMIND_ME_LATER)
    }

    override fun onRateAppButtonClicked() {
        router?.launchPlayStore()
    }
}
