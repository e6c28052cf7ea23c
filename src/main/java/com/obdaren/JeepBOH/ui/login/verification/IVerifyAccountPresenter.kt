package com.obdaren.JeepBOH.ui.login.verification

import com.solbelia.internal.mvp.base.IMvpPresenter

/**
 * The no-argument overload opens the email entry step, and the other overload submits the entered
 * email.
 */
interface IVerifyAccountPresenter : IMvpPresenter<IVerifyAccountView> {

    /**
     * Resend account verification clicked.
     */
    fun onResendVerificationClicked()

    /**
     * Resend account verification clicked.
     */
    fun onResendVerificationClicked(email: String)

}
