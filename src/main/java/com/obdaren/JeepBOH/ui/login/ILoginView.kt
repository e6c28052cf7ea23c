/*
 * The display contract the login presenter drives: switching between loading and starting states,
 * opening blocked, OAuth, timeout, offline, verify-account and about dialogs, and recording
 * whether an auth login runs.
 */
package com.obdaren.JeepBOH.ui.login

import android.os.Bundle
import com.solbelia.internal.mvp.base.IMvpView

interface ILoginView : IMvpView {

    fun showLoadingView()

    fun showStartingView()

    fun showBlockUserView()

    fun showOAuthErrorView()

    fun showOAuthPostUserTimeoutErrorView()

    fun showOfflineErrorView()

    fun showVerifyAccountView()

    fun showAboutView(pushNotificationData: Bundle?)

    fun setStatusRunAuthLogin(isAuthLoginRunning: Boolean)
}
