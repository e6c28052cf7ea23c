package com.obdaren.JeepBOH.ui.common.ugc

import com.obdaren.JeepBOH.data.IDataManager
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

/**
 * Presenter for handling the UGC 'I Agree' button tap/selection.
 * There will also be the ability to log out or view the
 * Terms and Privacy information.
 */
class UgcPresenter(
    val dataManager: IDataManager
) : MvprPresenter<IUgcView, IUgcRouter>(),
    IUgcPresenter {

    override fun onAttachRouter(router: IUgcRouter) {
        super.onAttachRouter(router)

        // No current user means guest. This relies on the view already being attached when the
        // router arrives; otherwise the title is never updated.
        view?.setGuest(dataManager.getCurrentUser() == null)
    }

    override fun onAgreedSelected() {
        view?.closeWithResponse(true)
    }

    override fun onLogOutSelected() {
        view?.closeWithResponse(false)
    }

    override fun onTermsButtonSelected() {
        router?.showTermsOfUse()
    }

    override fun onPrivacyButtonSelected() {
        router?.showPrivacyPolicy()
    }

}
