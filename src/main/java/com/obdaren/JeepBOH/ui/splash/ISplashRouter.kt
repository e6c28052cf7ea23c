/*
 * Navigation targets for the splash screen, each passing the launch extras bundle on to the next
 * screen.
 */
package com.obdaren.JeepBOH.ui.splash

import android.os.Bundle
import com.obdaren.JeepBOH.core.base.IBaseActivityRouter

interface ISplashRouter : IBaseActivityRouter {
    fun showOnboardingView(pushNotificationData: Bundle?)
    fun showLogInView(pushNotificationData: Bundle?)
    fun showMainView(pushNotificationData: Bundle?)
}
