/*
 * Decides what the report menu shows and what each tap does, using only the content type and ids
 * it was constructed with. When a view attaches, it hands those values to initializeView(). Each
 * report or block tap then requires a current user from dataManager before returning a selection
 * through finishWithResult().
 */
package com.obdaren.JeepBOH.ui.main.report.menu

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class ReportUgcMenuPresenter(private val dataManager: IDataManager, private val contentType: ReportUgcContentType?, private val contentId: Int?, private val userId: Int?) : MvprPresenter<IReportMenuView, IMainRouter>(), IReportMenuPresenter {


    override fun onAttachView(view: IReportMenuView) {
        super.onAttachView(view)
        view.initializeView(contentType, contentId, userId)
    }

    /**
     * With no current user, the menu stays open and a guest failure dialog is shown through the
     * router. The callback passed here opens the log-in view.
     */
    override fun onBlockUserClicked() {
        dataManager.getCurrentUser()?.let {
            // A null userId falls back to 0. The fragment hides this button when no userId was
            // passed.
            view?.finishWithResult(
                ReportUgcMenuSelectionType.BlockUser(
                    userId ?: 0
                )
            )
        } ?: run {
            router?.showDialogWithCallbacks(DialogType.AppFailure(AppFailureType.GUEST_REPORT_BLOCK), {
                router?.showLogInView()
            })
        }
    }

    override fun onReportUserClicked() {
        dataManager.getCurrentUser()?.let {
            view?.finishWithResult(
                ReportUgcMenuSelectionType.ReportUser(
                    userId ?: 0
                )
            )
        } ?: run {
            router?.showDialogWithCallbacks(DialogType.AppFailure(AppFailureType.GUEST_REPORT_BLOCK), {
                router?.showLogInView()
            })
        }
    }

    override fun onReportContentClicked() {
        // A null type or id falls back to COMMENT or 0. For example, a null type with id 7 yields
        // ReportContent(COMMENT, 7).
        dataManager.getCurrentUser()?.let {
            view?.finishWithResult(
                ReportUgcMenuSelectionType.ReportContent(
                    contentType ?: ReportUgcContentType.COMMENT,
                    contentId ?: 0
                )
            )
        } ?: run {
            router?.showDialogWithCallbacks(DialogType.AppFailure(AppFailureType.GUEST_REPORT_BLOCK), {
                router?.showLogInView()
            })
        }
    }

    override fun onCloseClicked() {
        // Closing needs no logged-in user and posts no result.
        view?.dismissView()
    }
}
