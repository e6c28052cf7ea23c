/*
 * Defines every outcome of the report menu as a parcelable value, so a choice and its content or
 * user id can travel in a Bundle. Cancelled carries no data.
 */
package com.obdaren.JeepBOH.ui.main.report.menu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ReportUgcMenuSelectionType : Parcelable {
    @Parcelize data class ReportContent(val type: ReportUgcContentType, val contentId: Int) : ReportUgcMenuSelectionType()
    @Parcelize data class ReportUser(val userId: Int) : ReportUgcMenuSelectionType()
    @Parcelize data class BlockUser(val userId: Int) : ReportUgcMenuSelectionType()
    @Parcelize object Cancelled : ReportUgcMenuSelectionType()
}
