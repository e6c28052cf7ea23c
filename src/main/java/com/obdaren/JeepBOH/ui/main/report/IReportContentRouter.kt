package com.obdaren.JeepBOH.ui.main.report

import com.obdaren.JeepBOH.ui.common.templates.dialog.IGeneralDialogRouter
import com.obdaren.JeepBOH.ui.main.report.menu.ReportUgcContentType
import com.obdaren.JeepBOH.ui.main.report.menu.ReportUgcMenuSelectionType
import com.solbelia.internal.mvp.base.mvpr.IMvprRouter

interface IReportContentRouter: IMvprRouter, IGeneralDialogRouter {
    /**
     * The content id may be null. The callback receives a nullable id and the type.
     */
    fun pushReportingUiWithCallback(userId: Int, contentId: Int?, contentType: FlagType, reportUgcMenuCallback: (Int?, FlagType) -> Unit)
    fun showReportUgcMenuWithCallback(userId: Int, contentId: Int?, contentType: ReportUgcContentType, reportUgcMenuCallback: (ReportUgcMenuSelectionType?) -> Unit)
}
