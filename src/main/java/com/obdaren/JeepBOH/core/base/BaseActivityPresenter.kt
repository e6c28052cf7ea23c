/*
 * Implements the shared presenter logic: when the app comes to the foreground, it asks the data
 * manager for the update status and turns the answer into router calls. Mandatory updates,
 * maintenance and optional updates show dialogs. Up-to-date, user-skipped and failed checks go to
 * the handleUnknownAppUpdateStatus hook, which subclasses may override. With no data manager, the
 * check is skipped entirely.
 */
package com.obdaren.JeepBOH.core.base

import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.AppUpdateData
import com.obdaren.JeepBOH.data.network.AppUpdateStatus
import com.obdaren.JeepBOH.ui.appreview.base.AppReviewResultType
import com.solbelia.internal.mvp.base.IMvpView
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter
import timber.log.Timber

abstract class BaseActivityPresenter<V : IMvpView, R : IBaseActivityRouter>(val dm: IDataManager? = null) :
    MvprPresenter<V, R>(), IBaseActivityPresenter<V, R> {

    // The attached router, which must implement IBaseActivityRouter
    private val baseRouter: IBaseActivityRouter
        get() = router
            ?: throw IllegalStateException("Router must be of type IAppVersionRouter")

    override fun onAppForegrounded() {
        dm?.getAppUpdateStatus(
            onSuccess = { statusData ->
                handleAppUpdateStatus(statusData)
            },
            onError = { error ->
                handleAppUpdateStatusError(error)
            }
        )
    }

    private fun handleAppUpdateStatus(data: AppUpdateData) {
        when (data.status) {
            AppUpdateStatus.MANDATORY_UPDATE_REQUIRED -> {
                baseRouter.showAppUpdateRequiredDialog()
            }
            AppUpdateStatus.IN_MAINTENANCE -> {
                showDialogMaintenance()
            }
            AppUpdateStatus.OPTIONAL_UPDATE -> {
                // A missing version shows nothing and does not fall through to
                // handleUnknownAppUpdateStatus.
                data.version?.let {
                    baseRouter.showAppUpdateOptionalDialog(it)
                }
            }
            AppUpdateStatus.UP_TO_DATE,
            AppUpdateStatus.SKIPPED_BY_USER -> {
                handleUnknownAppUpdateStatus()
            }
        }
    }

    private fun handleAppUpdateStatusError(error: DataManagerError) {
        Timber.e("Error getting app update status: %s", error.name)
        handleUnknownAppUpdateStatus()
    }

    private fun showDialogMaintenance() {
        // With no data manager, neither the dialog nor the callback runs.
        dm?.apply {
            // Show dialog only if not previously called
            // Otherwise, proceed with callback
            showDialogOrExecuteAction(
                callbackAction = {
                    Timber.d("showDialogMaintenance: proceeding with callback")
                    baseRouter.proceedCallback()
                },
                dialogAction = {
                    Timber.d("showDialogMaintenance: executing maintenance dialog")
                    baseRouter.showMaintenanceDialog()
                }
            )
        }
    }

    override fun reviewRequested() {
    }

    override fun onAppReviewReturned(appReviewResultType: AppReviewResultType) {
    }

    /**
     * Optional override for handling up-to-date, skipped or failed app update status checks
     */
    open fun handleUnknownAppUpdateStatus(data: AppUpdateData? = null) {
    }

    companion object {
        ////// FOR IN-APP REVIEW //////
        const val APP_REVIEW_DELAY_AFTER_START_IN_MS = 30000L
        /**
         * 1814000000 ms is about 21 days, and the value fits in an Int, unlike the Long delay
         * above, which is 30 seconds.
         */
        const val TIME_BETWEEN_APP_REVIEW_REQUESTS_IN_MS = 1814000000
    }
}
