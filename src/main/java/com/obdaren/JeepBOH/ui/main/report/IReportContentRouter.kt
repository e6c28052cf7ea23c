package com.obdaren.JeepBOH.ui.main.report

import com.obdaren.JeepBOH.ui.common.templates.dialog.IGeneralDialogRouter
import com.obdaren.JeepBOH.ui.main.report.menu.ReportUgcContentType
import com.obdaren.JeepBOH.ui.main.report.menu.ReportUgcMenuSelectionType
import com.solbelia.internal.mvp.base.mvpr.IMvprRouter

interface IReportContentRouter: IMvprRouter, IGeneralDialogRouter {
    /**
     * The content id and type may both be null. The callback, when one is given, receives a
     * nullable id and a nullable type.
     */
    fun pushReportingUiWithCallback(userId: Int, contentId: Int?, contentType: FlagType?, reportUgcMenuCallback: ((Int?, FlagType?) -> Unit)?)
    fun showReportUgcMenuWithCallback(userId: Int, contentId: Int?, contentType: ReportUgcContentType, reportUgcMenuCallback: ((ReportUgcMenuSelectionType) -> Unit)?)
}
