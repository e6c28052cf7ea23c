/*
 * Provides an abstract activity base that carries out the app-version routing calls: showing the
 * optional-update, required-update and maintenance dialogs, opening the store listing, and
 * starting a support email. Each dialog method first looks for an attached fragment with that
 * dialog's tag and shows a new one only when none is found, so repeated calls don't stack copies.
 */
package com.obdaren.JeepBOH.ui.common

import android.content.Intent
import android.net.Uri

import androidx.viewbinding.ViewBinding

import com.obdaren.JeepBOH.ui.appreview.base.BaseAppReviewActivity
import com.obdaren.JeepBOH.ui.appreview.base.IRequestAppReviewPresenter
import com.obdaren.JeepBOH.ui.appreview.base.IRequestAppReviewRouter
import com.obdaren.JeepBOH.ui.main.hamburger.SupportEmailIntent
import com.obdaren.JeepBOH.ui.splash.maintenance.MaintenanceDialogView
import com.obdaren.JeepBOH.ui.splash.optional.OptUpdateDialogView
import com.obdaren.JeepBOH.ui.splash.required.ReqUpdateDialogView
import com.solbelia.internal.mvp.base.IMvpView

/**
 * This class handles various app messages including app required update, app optional update, and maintenance dialogs.
 */
abstract class AppVersionMvprActivity<V : IMvpView, P : IRequestAppReviewPresenter<V, R>, R : IRequestAppReviewRouter, VB : ViewBinding>:
        BaseAppReviewActivity<V, P, R, VB>(),
        IAppVersionRouter {

    override fun showAppUpdateOptionalDialog(version: String) {
        // Only show the dialog if it isn't already showing
        val prevDialog = supportFragmentManager.fragments.find { it.tag == "OptionalDialog" }
        // A fragment already attached under this tag means the dialog is showing, so nothing
        // happens.
        if (prevDialog == null) {
            // The version string is handed to the dialog through its factory method.
            OptUpdateDialogView
                    .newInstance(version)
                    .show(supportFragmentManager, "OptionalDialog")
        }
    }

    override fun showAppUpdateRequiredDialog() {
        // Each dialog uses its own tag, so the three checks don't block one another.
        val prevDialog = supportFragmentManager.fragments.find { it.tag == "ReqUpdateDialog" }
        if (prevDialog == null) {
            ReqUpdateDialogView()
                    .show(supportFragmentManager, "ReqUpdateDialog")
        }
    }

    override fun showMaintenanceDialog() {
        val prevDialog = supportFragmentManager.fragments.find { it.tag == "MaintenanceDialog" }
        if (prevDialog == null) {
            MaintenanceDialogView()
                    .show(supportFragmentManager, "MaintenanceDialog")
        }
    }

    /**
     * Empty here; subclasses override it to show a review prompt.
     */
    override fun showAppReview() {
        // @OVERRIDE HERE(optional)
    }

    /**
     * Builds a view intent for the store URL string resource, limited to the package named by
     * another string resource.
     */
    override fun launchPlayStore() {
        Intent(Intent.ACTION_VIEW)
                .apply { data = Uri.parse(getString(com.obdaren.JeepBOH.R.string.play_store_url)) }
                .apply { setPackage(getString(com.obdaren.JeepBOH.R.string.play_store_vending)) }
                .apply {
                    // resolveActivity returns null when no installed activity can handle the
                    // intent; the call then does nothing instead of throwing.
                    if (resolveActivity(packageManager) != null) {
                        startActivity(this)
                    }
                }
    }

    override fun sendSupportEmail() {
        SupportEmailIntent(this).start()
    }
}
