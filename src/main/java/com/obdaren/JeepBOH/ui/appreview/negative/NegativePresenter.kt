/*
 * Turns negative-screen taps into router actions: close and footer finish with CANCEL, remind
 * finishes with REMIND_ME_LATER and feedback asks the router to send email. Each call is skipped
 * while router is null.
 */
package com.obdaren.JeepBOH.ui.appreview.negative

import com.obdaren.JeepBOH.ui.appreview.IAppReviewRouter
import com.obdaren.JeepBOH.ui.appreview.base.AppReviewResultType
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class NegativePresenter: MvprPresenter<INegativeView, IAppReviewRouter>(), INegativePresenter {

    override fun onNoThanksClicked() {
        router?.finishActivity(AppReviewResultType.CANCEL)
    }

    override fun onRemindButtonClicked() {
        router?.finishActivity(AppReviewResultType.REMIND_ME_LATER)
    }

    override fun onFeedbackButtonClicked() {
        router?.sendEmailFeedback()
    }
}
