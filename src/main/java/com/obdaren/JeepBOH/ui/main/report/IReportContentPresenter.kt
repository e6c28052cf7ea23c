/*
 * Presenter contract for the report form, taking message edits and the report and cancel taps.
 */
package com.obdaren.JeepBOH.ui.main.report

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IReportContentPresenter : IMvprPresenter<IReportContentView, IMainRouter> {
    fun onMessageUpdated(message: String)
    fun onReportClicked()
    fun onCancelClicked()
}
