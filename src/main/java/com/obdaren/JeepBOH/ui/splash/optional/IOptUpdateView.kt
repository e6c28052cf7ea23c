package com.obdaren.JeepBOH.ui.splash.optional

import com.solbelia.internal.mvp.base.IMvpView

interface IOptUpdateView : IMvpView {
    fun dismissDialog()
}
