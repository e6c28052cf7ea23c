package com.obdaren.JeepBOH.ui.splash.maintenance

import com.obdaren.JeepBOH.core.base.IBaseActivityRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class MaintenancePresenter : MvprPresenter<IMaintenanceView, IBaseActivityRouter>(), IMaintenancePresenter {

    override fun onMaintenanceButtonClicked() {
        view?.dismissDialog()
        router?.proceedCallback()
    }
}
