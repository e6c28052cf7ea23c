package com.obdaren.JeepBOH.ui.splash.maintenance

import com.solbelia.internal.mvp.base.IMvpView

interface IMaintenanceView : IMvpView {
    fun dismissDialog()
}
