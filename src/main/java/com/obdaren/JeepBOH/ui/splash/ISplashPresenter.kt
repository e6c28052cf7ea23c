/*
 * Presenter contract: starts routing, and reacts when the splash animation ends.
 */
package com.obdaren.JeepBOH.ui.splash

import com.obdaren.JeepBOH.core.base.IBaseActivityPresenter

interface ISplashPresenter : IBaseActivityPresenter<ISplashView, ISplashRouter> {
    fun proceedWithStart()
    fun onSplashAnimationCompleted()
}
