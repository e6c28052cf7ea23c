/*
 * Declares the onboarding presenter's user actions: accepting the warning, and skipping or
 * continuing past the walkthrough.
 */
package com.obdaren.JeepBOH.ui.onboarding

import com.obdaren.JeepBOH.core.base.IBaseActivityPresenter

interface IOnboardingPresenter : IBaseActivityPresenter<IOnboardingView, IOnboardingRouter> {
    fun onWarningAccepted()
    fun onSkipClicked()
    fun onContinueClicked()
}
