/*
 * Picks the dialog's first state and handles resend requests, using dataManager for the stored
 * warning-viewed flag and for the verification request. The warning appears only until it has been
 * viewed once, and help appears after that. A blank email shows an error and sends no request.
 */
package com.obdaren.JeepBOH.ui.login.verification

import com.obdaren.JeepBOH.data.IDataManager
import com.solbelia.internal.mvp.base.MvpPresenter

class VerifyAccountPresenter(private val dataManager: IDataManager) :
    MvpPresenter<IVerifyAccountView>(),
    IVerifyAccountPresenter {

    /**
     * Flag for if the view has been attached yet.
     */
    private var isInitialViewAttachment = true

    /**
     * {@inheritDoc}
     */
    override fun onAttachView(view: IVerifyAccountView) {
        super.onAttachView(view)

        // Only the first attach of this presenter picks a state, so attaching a view again does
        // not reset the dialog's progress.
        if (isInitialViewAttachment) {
            if (dataManager.accountVerificationWarningViewed) {
                this.view?.showHelpView()
            } else {
                this.view?.showWarningView()

                dataManager.accountVerificationWarningViewed = true
            }
        }

        isInitialViewAttachment = false
    }

    /**
     * Resend account verification clicked.
     */
    override fun onResendVerificationClicked() {
        view?.showResendVerificationView()
    }

    /**
     * {@inheritDoc}
     */
    override fun onResendVerificationClicked(email: String) {
        if (email.isBlank()) {
            view?.showEmailRequiredError()
            return
        }

        dataManager.postEmailVerificationRequest(email, null, null)

        view?.showSuccessView()
    }

}
