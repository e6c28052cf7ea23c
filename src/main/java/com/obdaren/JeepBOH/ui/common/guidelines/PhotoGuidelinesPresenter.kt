/*
 * Turns the guidelines dialog's taps into actions. Accepting saves the acceptance in the data
 * manager and then closes the view with true, and closing reports false. Terms and privacy open
 * through the router.
 */
package com.obdaren.JeepBOH.ui.common.guidelines

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.hamburger.HamburgerContentType
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class PhotoGuidelinesPresenter(val dataManager: IDataManager) :
    MvprPresenter<IPhotoGuidelinesFragment, IMainRouter>(),
    IPhotoGuidelinesPresenter
{
    override fun didSelectClose() {
        view?.closeView(false)
    }

    override fun didSelectAccept() {
        // Saved first, so the flag is already stored when the view's accept callback runs.
        dataManager.setUploadGuidelinesAccepted(true)
        view?.closeView(true)
    }

    override fun didSelectTerms() {
        router?.showHamburgerMenuContentView(HamburgerContentType.TERMS_OF_USE)
    }

    override fun didSelectPrivacy() {
        router?.openUrl(R.string.my_data_privacy_policy_url)
    }
}
