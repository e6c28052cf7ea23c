/*
 * Opens the UGC report menu for a piece of content or a user. The chosen option becomes a
 * FlagType, and the reporting flow starts from it, preceded by a one-time UGC overview dialog when
 * the data manager says it is due. The router drives every screen. The data manager only answers
 * whether the overview is due and records that it was seen.
 */
package com.obdaren.JeepBOH.util

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppInfoType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.common.templates.dialog.IGeneralDialogRouter
import com.obdaren.JeepBOH.ui.main.report.FlagType
import com.obdaren.JeepBOH.ui.main.report.IReportContentRouter
import com.obdaren.JeepBOH.ui.main.report.menu.ReportUgcContentType
import com.obdaren.JeepBOH.ui.main.report.menu.ReportUgcMenuSelectionType

object UgcReportHelper {

    fun showUgcReportOverflowMenu(
        router : IReportContentRouter?,
        dataManager : IDataManager,
        contentId: Int?,
        userId: Int,
        type : ReportUgcContentType,
        callback : ((reportedContentId: Int?, flagType: FlagType) -> Unit)
    ){
        // When router is null nothing happens at all, and callback is never invoked.
        router?.showReportUgcMenuWithCallback(userId, contentId, type) { reportMenuType ->
            val flagType: FlagType? = when (reportMenuType) {
                is ReportUgcMenuSelectionType.ReportUser -> FlagType.REPORT_USER
                is ReportUgcMenuSelectionType.ReportContent -> when (reportMenuType.type) {
                    ReportUgcContentType.COMMENT -> FlagType.REPORT_COMMENT
                    ReportUgcContentType.REVIEW -> FlagType.REPORT_REVIEW
                    ReportUgcContentType.PHOTO -> FlagType.REPORT_PHOTO
                    ReportUgcContentType.USER -> FlagType.REPORT_USER
                }
                is ReportUgcMenuSelectionType.BlockUser -> FlagType.BLOCK_USER
                else -> null
            }

            // A selection that maps to null ends the flow without reporting.
            flagType?.let {
                // Here the router must also be an IGeneralDialogRouter for the cast below. Both
                // dialog callbacks record the overview as seen, but only the first goes on to the
                // reporting UI, so taking the other ends the flow without a report.
                if (dataManager.shouldShowUgcOverview()) {
                    (router as IGeneralDialogRouter).showDialogWithCallbacks(
                        DialogType.Info(AppInfoType.UGC_OVERVIEW),
                        {
                            dataManager.hasSeenUgcOverview()
                            router.pushReportingUiWithCallback(userId, contentId, it, callback)
                        },
                        { dataManager.hasSeenUgcOverview() })

                } else {
                    router.pushReportingUiWithCallback(userId, contentId, it, callback)
                }
            }
        }
    }

}
