/*
 * Three onboarding screens: the warning, the walkthrough pager and the handoff to login.
 */
package com.obdaren.JeepBOH.ui.onboarding

import android.os.Bundle

import com.solbelia.internal.mvp.base.IMvpView

interface IOnboardingView : IMvpView {
    fun showWarningView()
    fun showOnboardingViewPager()
    fun showLogInView(pushNotificationData: Bundle?)
}
