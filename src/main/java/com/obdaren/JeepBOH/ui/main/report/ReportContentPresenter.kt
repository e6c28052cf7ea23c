/*
 * Drives a screen where the user writes an optional reason and then reports a user, photo, comment
 * or review, or blocks a user, depending on the FlagType given at construction. Each text change
 * stores the message and recomputes whether the report action is enabled. Reporting shows loading
 * and calls the matching IDataManager method. On success it shows a dialog, sets the result and
 * navigates back; on failure it offers a retry dialog.
 */
package com.obdaren.JeepBOH.ui.main.report

import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppInfoType
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppSuccessType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class ReportContentPresenter(
    private val type: FlagType,
    private val contentId: Int,
    private val dataManager: IDataManager
) : MvprPresenter<IReportContentView, IMainRouter>(), IReportContentPresenter {

    companion object {
        /**
         * The bounds apply to the trimmed message: its length must be at least 3 and below 251, so
         * 3 to 250 characters; for example "  ab  " trims to 2 characters and keeps reporting
         * disabled.
         */
        private const val MAX_CHARACTERS = 251
        private const val MIN_CHARACTERS = 3
    }

    /**
     * Holds the latest untrimmed text from the view and starts empty, so every type except
     * BLOCK_USER begins with reporting disabled.
     */
    private var message: String = ""

    override fun onAttachRouter(router: IMainRouter) {
        super.onAttachRouter(router)
        view?.showLoading(false)
        view?.setContentType(type.title, type == FlagType.BLOCK_USER)
        allowReporting()

    }

    /**
     * Blocking never needs a message, so BLOCK_USER enables the action regardless of text; every
     * other type needs the trimmed length within range.
     */
    private fun allowReporting() {
        val currentMessage = message.trim()
        view?.enableReporting(
            type == FlagType.BLOCK_USER ||
                    (MIN_CHARACTERS <= currentMessage.length &&
                            currentMessage.length < MAX_CHARACTERS &&
                            currentMessage.isNotBlank())
        )
    }

    override fun onMessageUpdated(message: String) {
        this.message = message
        allowReporting()
    }

    override fun onCancelClicked() {
        router?.onBackPressed()
    }

    /**
     * Called only from success callbacks, so the caller receives a result only when the data call
     * succeeded.
     */
    private fun finishWithResult() {
        view?.setResult(type = type, contentId = contentId)
        router?.onBackPressed()
    }

    override fun onReportClicked() {
        view?.showLoading(true)
        // A whitespace-only message is sent as null rather than as an empty string.
        val messageToSend = message.trim().takeIf { !it.isBlank() }
        when (type) {
            FlagType.REPORT_USER -> dataManager.reportUser(contentId, messageToSend, {
                router?.showDialogWithCallbacks(DialogType.Success(AppSuccessType.USER_REPORTED))
                finishWithResult()
            }, {
                // A bad request means the user has already been reported
                if (it == DataManagerError.BAD_REQUEST) {
                    // For an already-reported user this informs the user and goes back without
                    // setting a result, unlike the success path.
                    router?.showInfoView(AppInfoType.REPORTED_USER_ALREADY)
                    router?.onBackPressed()
                } else {
                    // In each failure dialog the primary action re-runs onReportClicked with the
                    // current message, and cancelling only hides the loading indicator so the user
                    // can edit the text and try again.
                    router?.showDialogWithCallbacks(
                        type = DialogType.AppFailure(AppFailureType.USER_REPORTED),
                        primaryCallback = { onReportClicked() },
                        cancelCallback = { view?.showLoading(false) }
                    )
                }
            })
            FlagType.REPORT_PHOTO -> dataManager.flagPhoto(contentId, messageToSend, {
                router?.showDialogWithCallbacks(DialogType.Success(AppSuccessType.PHOTO_REPORTED))
                finishWithResult()
            }, {
                router?.showDialogWithCallbacks(
                    type = DialogType.AppFailure(AppFailureType.PHOTO_REPORTED),
                    primaryCallback = { onReportClicked() },
                    cancelCallback = { view?.showLoading(false) }
                )
            })
            // Comments and reviews share one data call; only their success and failure dialog
            // types differ.
            FlagType.REPORT_COMMENT -> dataManager.flagCommentOrReview(contentId, messageToSend, {
                router?.showDialogWithCallbacks(DialogType.Success(AppSuccessType.COMMENT_REPORTED))
                finishWithResult()
            }, {
                router?.showDialogWithCallbacks(
                    type = DialogType.AppFailure(AppFailureType.COMMENT_REPORTED),
                    primaryCallback = { onReportClicked() },
                    cancelCallback = { view?.showLoading(false) }
                )
            })
            FlagType.REPORT_REVIEW -> dataManager.flagCommentOrReview(contentId, messageToSend, {
                router?.showDialogWithCallbacks(DialogType.Success(AppSuccessType.REVIEW_REPORTED))
                finishWithResult()
            }, {
                router?.showDialogWithCallbacks(
                    type = DialogType.AppFailure(AppFailureType.REVIEW_REPORTED),
                    primaryCallback = { onReportClicked() },
                    cancelCallback = { view?.showLoading(false) }
                )
            })
            FlagType.BLOCK_USER -> dataManager.blockUser(contentId, messageToSend, {
                router?.showDialogWithCallbacks(DialogType.Success(AppSuccessType.USER_BLOCKED))
                finishWithResult()
            }, {
                router?.showDialogWithCallbacks(
                    type = DialogType.AppFailure(AppFailureType.USER_BLOCKED),
                    primaryCallback = { onReportClicked() },
                    cancelCallback = { view?.showLoading(false) }
                )
            })
        }
    }
}
