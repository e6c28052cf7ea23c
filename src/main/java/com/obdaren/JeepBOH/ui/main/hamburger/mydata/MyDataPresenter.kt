/*
 * Turns my-data clicks into router navigation: the two link buttons open URL string resources,
 * delete asks the router for the delete-account dialog, and back closes the view.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.mydata

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class MyDataPresenter(
    private val isUser: Boolean
) : MvprPresenter<IMyDataView, IMainRouter>(),
    IMyDataPresenter {

    override fun onAttachRouter(attachedRouter: IMainRouter) {
        super.onAttachRouter(attachedRouter)
        // Visibility is set when the router attaches; if no view is bound yet, nothing changes.
        view?.setDeleteAccountButtonVisibility(isUser)
    }

    override fun onPrivacyPolicyClicked() {
        getRouter()?.openUrl(R.string.my_data_privacy_policy_url)
    }

    override fun onDoNotSellClicked() {
        getRouter()?.openUrl(R.string.my_data_do_not_sell_url)
    }

    override fun onDeleteMyAccountClicked() {
        getRouter()?.showDeleteAccountDialog()
    }

    override fun onBackClicked() {
        view?.dismissDataView()
    }
}
