package com.obdaren.JeepBOH.ui.login.about

import com.obdaren.JeepBOH.ui.login.ILoginRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

/**
 * MvprPresenter interface for the AboutDialogFragment
 *
 */
interface IAboutPresenter : IMvprPresenter<IAboutView, ILoginRouter>{

    /**
     * "Continue" button clicked handler
     */
    fun onContinueClicked()

    /**
     * "Sign In" button clicked handler
     */
    fun onLoginClicked()
}
