/*
 * Lists the actions the base presenter can ask of its activity, from update and maintenance
 * dialogs to the store, email and continuing.
 */
package com.obdaren.JeepBOH.core.base

import com.solbelia.internal.mvp.base.mvpr.IMvprRouter

interface IBaseActivityRouter : IMvprRouter {
    fun showAppReview()
    fun requestReview()
    fun showAppUpdateOptionalDialog(version: String)
    fun showAppUpdateRequiredDialog()
    fun showMaintenanceDialog()
    fun launchPlayStore()
    fun sendSupportEmail()
    fun proceedCallback()
}
