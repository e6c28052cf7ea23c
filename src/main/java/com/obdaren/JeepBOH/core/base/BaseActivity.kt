/*
 * Provides the shared base activity for the presenter/router pattern and acts as its own router
 * for the update, maintenance, review, store and support-email actions. onCreate turns on
 * edge-to-edge drawing, so subclasses pad their views with applySystemInsets to keep content clear
 * of the system bars. Review results come back through reviewLauncher and are handed to the
 * presenter as AppReviewResultType values. Each dialog method checks the fragment manager by tag,
 * so at most one copy of that dialog is shown.
 */
package com.obdaren.JeepBOH.core.base

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.obdaren.JeepBOH.ui.appreview.base.AppReviewResultType
import com.obdaren.JeepBOH.ui.main.hamburger.SupportEmailIntent
import com.obdaren.JeepBOH.ui.splash.maintenance.MaintenanceDialogView
import com.obdaren.JeepBOH.ui.splash.optional.OptUpdateDialogView
import com.obdaren.JeepBOH.ui.splash.required.ReqUpdateDialogView
import com.solbelia.internal.mvp.base.IMvpView
import com.solbelia.internal.mvp.base.mvpr.MvprActivity

abstract class BaseActivity<V : IMvpView, P : IBaseActivityPresenter<V, R>, R : IBaseActivityRouter, VB : ViewBinding>
    : MvprActivity<V, P, R, VB>(), IBaseActivityRouter
{

    // It is registered as a field initializer so it exists before the activity starts, which the
    // Activity Result API requires; every result goes to handleInAppReviewResult.
    protected val reviewLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleInAppReviewResult(result.resultCode, result.data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window now draws behind the status and navigation bars, and content without inset
        // padding would sit under them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /**
     * Applies system bar insets to the given view as padding.
     *
     * @param view The view to apply insets to.
     * @param applyToTop Whether to apply top system bar insets as padding.
     * @param applyToBottom Whether to apply bottom system bar insets as padding.
     */
    protected fun applySystemInsets(view: View, applyToTop: Boolean = true, applyToBottom: Boolean = true) {
        // store initial padding in tag
        // so you don't override insets if they are applied more than once
        // in Fragments for instance
        // the insets update should be idempotent
        val initialPadding = view.getTag(com.obdaren.JeepBOH.R.id.initial_padding) as? Rect ?: Rect(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            view.paddingBottom
        ).also {
            // Store initial padding in tag for the first time
            view.setTag(com.obdaren.JeepBOH.R.id.initial_padding, it)
        }

        // Padding is recomputed from the stored initial values each time rather than from the
        // current padding, so repeated inset passes don't stack: an initial top of 16 plus a 24
        // status bar gives 40 on every pass. Returning windowInsets leaves them available to child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Apply the insets as padding
            v.setPadding(
                initialPadding.left,
                if (applyToTop) initialPadding.top + insets.top else initialPadding.top,
                initialPadding.right,
                if (applyToBottom) initialPadding.bottom + insets.bottom else initialPadding.bottom
            )

            // Pass the insets on unconsumed
            windowInsets
        }
    }

    // Weights the channels by luma, 0.299R + 0.587G + 0.114B, scales to 0..1 and inverts. Pure red
    // gives 1 - 0.299 = 0.701, so it counts as dark, while white gives 0.
    private fun isColorDark(color: Int): Boolean {
        val darkness = 1 - (
                0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(
                    color
                )
            ) / 255
        return darkness >= 0.5
    }

    override fun showAppReview() {
    }

    override fun requestReview() {
        presenter.reviewRequested()
    }

    private fun handleInAppReviewResult(resultCode: Int, data: Intent?) {
        // An OK result with no data, or with no APP_REVIEW_RESULTS extra, reports nothing. An
        // extra of another type fails the cast with ClassCastException.
        if (resultCode == Activity.RESULT_OK && data != null) {
            data.extras?.getSerializable("APP_REVIEW_RESULTS")?.also { results ->
                presenter.onAppReviewReturned(results as AppReviewResultType)
            }
        }
        // Backing out is reported as REMIND_ME_LATER, and any other result code is ignored.
        if (resultCode == Activity.RESULT_CANCELED) {
            presenter.onAppReviewReturned(AppReviewResultType.REMIND_ME_LATER)
        }
    }

    override fun showAppUpdateOptionalDialog(version: String) {
        // The tag lookup makes repeated calls do nothing while the dialog fragment is still
        // attached, and it only works because show uses the same tag.
        supportFragmentManager.fragments.firstOrNull { f -> f.tag == "OptionalDialog" } ?: run {
            val dialog = OptUpdateDialogView.newInstance(version)
            dialog.show(supportFragmentManager, "OptionalDialog")
        }
    }

    override fun showAppUpdateRequiredDialog() {
        supportFragmentManager.fragments.firstOrNull { f -> f.tag == "ReqUpdateDialog" } ?: run {
            val dialog = ReqUpdateDialogView()
            dialog.show(supportFragmentManager, "ReqUpdateDialog")
        }
    }

    override fun showMaintenanceDialog() {
        supportFragmentManager.fragments.firstOrNull { f -> f.tag == "MaintenanceDialog" } ?: run {
            val dialog = MaintenanceDialogView()
            dialog.show(supportFragmentManager, "MaintenanceDialog")
        }
    }

    override fun launchPlayStore() {
        val uri = Uri.parse(getString(com.obdaren.JeepBOH.R.string.play_store_url))
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage(getString(com.obdaren.JeepBOH.R.string.play_store_vending))
        }

        // When no installed app handles the intent, resolveActivity returns null and the call does
        // nothing.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun sendSupportEmail() {
        SupportEmailIntent(this).start()
    }
}
