/*
 * View contract: play the animated splash, then check notification permission.
 */
package com.obdaren.JeepBOH.ui.splash

import com.solbelia.internal.mvp.base.IMvpView

interface ISplashView : IMvpView {
    fun displayAnimatedSplashScreen()
    fun checkNotificationPermissionTiramisuOnly()
}
