/*
 * Handles the About modal's two choices: continuing as a guest, which depends on the UGC
 * agreement, or going back to sign-in.
 */
package com.obdaren.JeepBOH.ui.login.about

import android.os.Bundle

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.ui.login.ILoginRouter
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

/**
 *  AboutPresenter logic for AboutDialogFragment
 *
 * @param[dataManager] reference to the activity's data manager
 */
class AboutPresenter (private val dataManager: IDataManager, private val arguments : Bundle?) :
    MvprPresenter<IAboutView, ILoginRouter>(), IAboutPresenter {

    override fun onContinueClicked() {
        // The agreement is checked with a null user id for the guest path. Accepting records the
        // agreement and re-enters this method, while declining takes the sign-in path.
        if(dataManager.userHasUGCAgreed(null)){
            AnalyticsUtil.trackLogin("guest")
            dataManager.setLogInSkipped(true)
            router?.showMainView(arguments)
        } else {
            router?.showUgcDialogWithCallback {
                isAccepted ->
                if (isAccepted) {
                    dataManager.addUserToUgcList()
                    onContinueClicked()

                } else {
                    onLoginClicked()
                }
            }
        }

    }
    override fun onLoginClicked() {
        // Any current session is signed out before the login screen is shown, and the modal is
        // dismissed last.
        dataManager.signOut()
        router?.showLogin()
        view?.dismissModal()
    }

}
