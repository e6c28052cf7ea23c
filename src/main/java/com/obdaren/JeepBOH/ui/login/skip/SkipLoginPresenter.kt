/*
 * Drives the skip-login dialog's two choices. Login signs the user out, routes to login and
 * dismisses the dialog. Continue enters the main view as a guest only when UGC agreement is on
 * record; otherwise the router asks, and agreeing records it and retries, while declining falls
 * back to login.
 */
package com.obdaren.JeepBOH.ui.login.skip

import android.os.Bundle

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.ui.login.ILoginRouter
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

/**
 * A presenter for guiding the interaction of the skip login dialog fragment.
 */
class SkipLoginPresenter(
    private val dataManager: IDataManager,
    private val arguments: Bundle?
) :
        MvprPresenter<ISkipLoginView, ILoginRouter>(),
        ISkipLoginPresenter {

    /**
     * Call to continue with logging in
     */
    override fun onLoginClicked() {
        // Sign-out runs even when no router or view is attached, since those calls are null-safe.
        dataManager.signOut()
        router?.showLogin()
        view?.dismissModal()
    }

    /**
     * Call to skip logging in
     */
    override fun onContinueClicked() {

        if (dataManager.userHasUGCAgreed(null)) {

            AnalyticsUtil.trackLogin("guest")
            dataManager.setLogInSkipped(true)
            router?.showMainView(arguments)

        } else {

            router?.showUgcDialogWithCallback {
                if (it) {
                    dataManager.addUserToUgcList()
                    onContinueClicked()
                } else {
                    onLoginClicked()
                }
            }
        }
    }
}
