/*
 * Holds the onboarding flow state. The warning is shown on every view attach. Accepting it stores
 * initialWarningAccepted and walkthroughViewed in the data manager and opens the pager. Skip and
 * continue both pass the original push data on to login.
 */
package com.obdaren.JeepBOH.ui.onboarding

import android.os.Bundle

import com.obdaren.JeepBOH.core.base.BaseActivityPresenter
import com.obdaren.JeepBOH.data.IDataManager

class OnboardingPresenter(private val dataManager: IDataManager, private val pushNotificationData: Bundle?) : BaseActivityPresenter<IOnboardingView, IOnboardingRouter>
    (dataManager), IOnboardingPresenter {

    override fun onAttachView(attachedView: IOnboardingView) {
        super.onAttachView(attachedView)
        view?.showWarningView()
    }

    override fun onWarningAccepted() {
        dataManager.initialWarningAccepted = true
        view?.showOnboardingViewPager()
        dataManager.walkthroughViewed = true
    }

    override fun onSkipClicked() {
        view?.showLogInView(pushNotificationData)
    }

    override fun onContinueClicked() {
        view?.showLogInView(pushNotificationData)
    }
}
