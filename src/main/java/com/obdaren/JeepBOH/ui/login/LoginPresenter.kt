/*
 * Handles the login screen's actions. A login tap checks reachability, runs the sign-in through
 * LoginWrapper and turns each outcome into a view or route change. A successful sign-in must pass
 * the UGC agreement check before initial app data is fetched. The main view then opens with the
 * push bundle given at construction, which the About action also forwards.
 */
package com.obdaren.JeepBOH.ui.login

import android.os.Bundle

import com.obdaren.JeepBOH.core.base.BaseActivityPresenter
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.util.AnalyticsUtil

/**
 * LoginPresenter is the business logic for all login actions
 *
 * @param[pushNotificationData] bundle containing data from the push (if applicable)
 */
public class LoginPresenter(
    private val dataManager: IDataManager,
    private val pushNotificationData: Bundle?,
) : BaseActivityPresenter<ILoginView, ILoginRouter>(dataManager), ILoginPresenter {

    override fun onLogInClicked(wrapper: LoginWrapper) {
        // The auth-running status is set before the reachability check, so it is set even when the
        // offline view follows.
        view?.setStatusRunAuthLogin(true)
        if (dataManager.isNetworkReachable()) {
            // The loading callback ignores its Boolean, so any call from the sign-in shows the
            // loading view.
            wrapper.login(
                dataManager,
                { view?.showLoadingView() },
                {
                    AnalyticsUtil.trackLogin(it.vendor ?:"")
                    dataManager.accountVerificationWarningViewed = false
                    ensureUGCApproval()
                }, {
                    // A user-cancelled sign-in returns without changing the view. A null error
                    // passes this test, and since each description test below treats null as no
                    // match, it ends in the offline view.
                    if(it?.code == CANCELED_LOGIN_RETURN_CODE){
                        return@login
                    }
                    // Descriptions are compared ignoring case, so "USER IS BLOCKED" selects the
                    // blocked-user view.
                    if (it?.description.equals(VERIFICATION_RETURN_DESCRIPTION, true)) {
                        view?.showVerifyAccountView()
                    } else if(it?.description.equals(BLOCKED_USER_RETURN_DESCRIPTION, true)) {
                        view?.showBlockUserView()
                    }
                    else if(it?.description.equals(NO_AUTH_DESCRIPTION, true)) {
                        view?.showOAuthErrorView()
                    }
                    else if(it?.description?.equals(POST_USER_TIMEOUT, true) == true) {
                        view?.showOAuthPostUserTimeoutErrorView()
                    }
                    else {
                        view?.showOfflineErrorView()
                    }

                }
            )
        } else {
            view?.showOfflineErrorView()
        }
    }

    private fun ensureUGCApproval() {
        // The agreement is looked up by the current user's id, which is null when no current user
        // is returned.
        if(dataManager.userHasUGCAgreed(dataManager.getCurrentUser()?.userId)){
            view?.showLoadingView()
            dataManager.fetchInitialAppData({
                                                router?.showMainView(pushNotificationData)

                                            }, {
                                                view?.showOfflineErrorView()
                                            })
        }
        else{
            router?.showUgcDialogWithCallback { isAccepted ->
                if (isAccepted) {
                    dataManager.addUserToUgcList()
                    // Re-checks after recording acceptance, so loading and the data fetch start
                    // only once the agreement lookup passes.
                    ensureUGCApproval()
                } else {
                    // Declining signs the user out and returns to the starting view instead of
                    // fetching app data.
                    dataManager.signOut()
                    view?.showStartingView()
                }
            }
        }
    }

    override fun onAboutClicked() {
        view?.showAboutView(pushNotificationData)
    }

    companion object{
        private const val VERIFICATION_RETURN_DESCRIPTION = "Please verify your email before logging in."
        private const val BLOCKED_USER_RETURN_DESCRIPTION = "user is blocked"
        private const val NO_AUTH_DESCRIPTION = "InternalOAuthError: Could not authenticate you."
        private const val CANCELED_LOGIN_RETURN_CODE = "a0.authentication_canceled"
        private val POST_USER_TIMEOUT = "TIMEOUT"
    }
}
