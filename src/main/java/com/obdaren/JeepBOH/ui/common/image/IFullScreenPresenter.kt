/*
 * Presenter contract for the full-screen image dialog, listing the user actions the view forwards.
 */
package com.obdaren.JeepBOH.ui.common.image

import com.obdaren.JeepBOH.ui.main.report.IReportContentRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IFullScreenPresenter : IMvprPresenter<IFullScreenView, IReportContentRouter> {
    fun onOverflowClicked()
    fun onCloseClicked()
    fun onViewFlung(velocity: Float)
}
