/*
 * Shows the prompt as soon as a router attaches, and mirrors the activity's started or stopped
 * state into dataManager.appReviewActive.
 */
package com.obdaren.JeepBOH.ui.appreview

import com.obdaren.JeepBOH.core.base.BaseActivityPresenter
import com.obdaren.JeepBOH.data.IDataManager

class AppReviewPresenter(private val dataManager: IDataManager) :
    BaseActivityPresenter<IAppReviewView, IAppReviewRouter>(), IAppReviewPresenter {

    override fun onAttachRouter(attachedRouter: IAppReviewRouter) {
        super.onAttachRouter(attachedRouter)
        // When the router is null, no prompt is shown.
        getRouter()?.showPrompt()
    }

    override fun onActivityStarted() {
        dataManager.appReviewActive = true
    }

    override fun onActivityStopped() {
        dataManager.appReviewActive = false
    }
}
