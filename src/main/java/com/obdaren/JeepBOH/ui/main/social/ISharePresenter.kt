/*
 * Presenter contract for the share dialog, taking its share and close clicks.
 */
package com.obdaren.JeepBOH.ui.main.social

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface ISharePresenter : IMvprPresenter<IShareView, IMainRouter> {
    fun onShareClicked()
    fun onCloseClicked()
}
