/*
 * Report menu view contract: initialized with optional content type and ids, then dismissed or
 * finished with a selection.
 */
package com.obdaren.JeepBOH.ui.main.report.menu

import com.solbelia.internal.mvp.base.IMvpView

interface IReportMenuView: IMvpView {

    fun initializeView(
        contentType: ReportUgcContentType?,
        contentId: Int?,
        userId: Int?
    )

    fun dismissView()

    fun finishWithResult(type: ReportUgcMenuSelectionType)
}
