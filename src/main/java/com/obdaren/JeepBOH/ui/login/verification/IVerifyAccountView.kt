package com.obdaren.JeepBOH.ui.login.verification

import com.solbelia.internal.mvp.base.IMvpView

/**
 * Every show method reconfigures one shared layout, so each step depends on the visibility that
 * earlier steps left behind.
 */
interface IVerifyAccountView : IMvpView {

    /**
     * Displays the account verification warning view.
     */
    fun showWarningView()

    /**
     * Displays the account verification help view.
     */
    fun showHelpView()

    /**
     * Displays the resend verification view.
     */
    fun showResendVerificationView()

    /**
     * Show success view.
     */
    fun showSuccessView()

    /**
     * Shows the email required error.
     */
    fun showEmailRequiredError()

}
