/*
 * Turns prompt taps into router calls: thumb up shows the positive step, thumb down the negative
 * one, and cancel finishes with CANCEL; with no router attached, taps do nothing.
 */
package com.obdaren.JeepBOH.ui.appreview.prompt

import com.obdaren.JeepBOH.ui.appreview.IAppReviewRouter
import com.obdaren.JeepBOH.ui.appreview.base.AppReviewResultType
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class PromptPresenter : MvprPresenter<IPromptView, IAppReviewRouter>(), IPromptPresenter {

    override fun onThumbUpClicked() {
        this.router?.showPositive()
    }

    override fun onThumbDownClicked() {
        this.router?.showNegative()
    }

    override fun onCancelClicked() {
        this.router?.finishActivity(AppReviewResultType.CANCEL)
    }
}
