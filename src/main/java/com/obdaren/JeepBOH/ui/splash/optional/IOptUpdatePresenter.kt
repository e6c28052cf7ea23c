package com.obdaren.JeepBOH.ui.splash.optional

import com.obdaren.JeepBOH.core.base.IBaseActivityRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IOptUpdatePresenter : IMvprPresenter<IOptUpdateView, IBaseActivityRouter> {
    fun onGetUpdateButtonClicked()
    fun onSkipClicked()
}
