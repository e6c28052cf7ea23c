package com.obdaren.JeepBOH.ui.appreview.negative

import com.obdaren.JeepBOH.ui.appreview.IAppReviewRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

/**
 * Button actions of the negative review screen, each forwarded to the IAppReviewRouter.
 */
interface INegativePresenter: IMvprPresenter<INegativeView, IAppReviewRouter> {

    /** Called when the "No, thanks" button is clicked. */
    fun onNoThanksClicked()

    /** Called when the "Remind me later" button is clicked. */
    fun onRemindButtonClicked()

    /** Called when the "Provide app feedback" button is clicked. */
    fun onFeedbackButtonClicked()
}
