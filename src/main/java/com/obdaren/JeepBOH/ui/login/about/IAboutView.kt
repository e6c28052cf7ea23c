package com.obdaren.JeepBOH.ui.login.about

import com.solbelia.internal.mvp.base.IMvpView

/**
 * MvprView interface for the AboutDialogFragment.
 *
 */
interface IAboutView : IMvpView{
    fun dismissModal()
}
