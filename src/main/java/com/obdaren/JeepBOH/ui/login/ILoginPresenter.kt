/*
 * Declares the login presenter's two user actions: starting a login with a LoginWrapper and
 * opening the about screen.
 */
package com.obdaren.JeepBOH.ui.login

import com.obdaren.JeepBOH.core.base.IBaseActivityPresenter

interface ILoginPresenter : IBaseActivityPresenter<ILoginView, ILoginRouter> {

    fun onLogInClicked(loginWrapper: LoginWrapper)

    fun onAboutClicked()
}
