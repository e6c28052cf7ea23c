/*
 * Presenter contract for the report menu, handling close, report-user, block-user and
 * report-content taps.
 */
package com.obdaren.JeepBOH.ui.main.report.menu

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IReportMenuPresenter:IMvprPresenter<IReportMenuView,IMainRouter> {

    fun onCloseClicked()

    fun onReportUserClicked()

    fun onBlockUserClicked()

    fun onReportContentClicked()

}
