package com.obdaren.JeepBOH.ui.splash.optional

import com.obdaren.JeepBOH.core.base.IBaseActivityRouter
import com.obdaren.JeepBOH.data.IDataManager
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class OptUpdatePresenter constructor(
    private val dataManager: IDataManager,
    private val appUpdateVersion: String
) : MvprPresenter<IOptUpdateView, IBaseActivityRouter>(), IOptUpdatePresenter {

    override fun onGetUpdateButtonClicked() {
        view?.dismissDialog()
        router?.launchPlayStore()
    }

    override fun onSkipClicked() {
        dataManager.setLatestAppUpdateVersionSkipped(appUpdateVersion)
        view?.dismissDialog()
        router?.proceedCallback()
    }
}
