/*
 * Handles the OnX dialog's buttons: cancel and dismiss only close the view. The primary button
 * shows loading and asks the data manager for the OnX URL. Either way the router hides loading
 * using MINIMUM_DELAY: on success it then opens the URL and closes the dialog, and on failure it
 * shows the ONX_API_ERROR view and leaves the dialog open. Router and view are read null-safely,
 * so each call is skipped while its target is null.
 */
package com.obdaren.JeepBOH.ui.main.notification.onx

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class OnXNotificationPresenter(
    val dataManager: IDataManager
) :
    MvprPresenter<IOnXNotificationFragment, IMainRouter>(),
    IOnXNotificationPresenter {

    companion object {
        private const val MINIMUM_DELAY = 1000
    }
    // region IOnXNotificationPresenter
    override fun didSelectPrimaryButton() {
        router?.showLoading()
        dataManager.getOnxUrl(success = { returnedOnXURL ->
            router?.hideLoadingAfterMinimum(MINIMUM_DELAY) {
                router?.openURLInExternalBrowser(returnedOnXURL)
                view?.closeView()
            }
        }, failure = {
            router?.hideLoadingAfterMinimum(MINIMUM_DELAY) {
                router?.showFailureView(AppFailureType.ONX_API_ERROR)
            }
        })
    }

    override fun onCancelClicked() {
        view?.closeView()
    }

    override fun onDismissClicked() {
        view?.closeView()
    }
    // endregion
}
