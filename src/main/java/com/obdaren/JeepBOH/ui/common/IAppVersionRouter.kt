package com.obdaren.JeepBOH.ui.common

import com.obdaren.JeepBOH.ui.appreview.base.IRequestAppReviewRouter

/**
 * Routes version-check outcomes: update prompts, maintenance notice, store launch and support
 * email.
 */
interface IAppVersionRouter: IRequestAppReviewRouter {
    /**
     * Routes to the place on the Play Store where users can install the app.
     */
    fun launchPlayStore()

    fun proceedCallback()

    fun sendSupportEmail()

    fun showAppUpdateOptionalDialog(version: String)

    fun showAppUpdateRequiredDialog()

    fun showMaintenanceDialog()

}
