package com.obdaren.JeepBOH.ui.appreview.positive

import com.obdaren.JeepBOH.ui.appreview.IAppReviewRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

/**
 * Keeps the same cancel and remind actions as the negative screen, with rating in place of
 * feedback.
 */
interface IPositivePresenter: IMvprPresenter<IPositiveView, IAppReviewRouter> {

    /** Called when the "No, thanks" button is clicked. */
    fun onNoThanksClicked()

    /** Called when the "Remind me later" button is clicked. */
    fun onRemindButtonClicked()

    /** Called when the rate app button is clicked. */
    fun onRateAppButtonClicked()
}
