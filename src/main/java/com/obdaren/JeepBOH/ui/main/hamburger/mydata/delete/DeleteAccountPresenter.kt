/*
 * Handles the two confirmation choices. Keep closes the view, while delete removes the current
 * user's account through the data manager and reports the outcome through the router.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.mydata.delete

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class DeleteAccountPresenter(
    val dataManager: IDataManager
) : MvprPresenter<IDeleteAccountFragment, IMainRouter>(),
    IDeleteAccountPresenter {

    override fun onUserClickedKeepAccount() {
        view?.closeDialog()
    }

    override fun onUserClickedDeleteAccount() {
        // With no current user nothing happens: no loading indicator is shown and no delete call
        // is made.
        dataManager.getCurrentUser()?.let { user ->
            getRouter()?.showLoading()
            dataManager.deleteUserAccount(
                user.userId,
                { isDeleted ->
                    getRouter()?.hideLoadingAfterMinimum(1000)
                    // A false result only hides the loading indicator, and neither the success
                    // dialog nor a failure view appears.
                    if (isDeleted) {
                        getRouter()?.showDeleteAccountSuccessDialog()
                    }
                },
                { returnedError ->
                    getRouter()?.hideLoadingAfterMinimum(1000)
                    // Every error maps to AppFailureType.UNKNOWN, whatever its content.
                    getRouter()?.showFailureView(AppFailureType.UNKNOWN)
                }
            )
        }
    }
}
