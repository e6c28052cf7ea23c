package com.obdaren.JeepBOH.ui.login.skip

import com.obdaren.JeepBOH.ui.login.ILoginRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

/**
 * A description of what the presenter of our skip login MVP looks like. It provides the data the
 * view needs and reacts to events the view communicates to it.
 */
interface ISkipLoginPresenter : IMvprPresenter<ISkipLoginView, ILoginRouter> {

    /**
     * Call to continue with logging in
     */
    fun onLoginClicked()

    /**
     * Call to skip logging in
     */
    fun onContinueClicked()
}
