package com.obdaren.JeepBOH.ui.splash.maintenance

import com.obdaren.JeepBOH.core.base.IBaseActivityRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IMaintenancePresenter : IMvprPresenter<IMaintenanceView, IBaseActivityRouter> {
    fun onMaintenanceButtonClicked()
}
