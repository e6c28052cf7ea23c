/*
 * Hosts the login screen and serves as its own view and router for a LoginPresenter built from the
 * app's data manager and the launching intent's extras. Button clicks go to the presenter, which
 * calls back into the show methods. These swap the content and loading layouts or open dialogs,
 * and retry buttons in the error dialogs restart the login through the presenter. On success,
 * showMainView passes any push data on to MainActivity and finishes this activity. The location
 * permission is checked on every start, and the presenter hears about every resume.
 */
package com.obdaren.JeepBOH.ui.login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseActivity
import com.obdaren.JeepBOH.databinding.ActivityLoginBinding
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.common.templates.dialog.IGeneralDialogRouter
import com.obdaren.JeepBOH.ui.common.ugc.UgcFragment
import com.obdaren.JeepBOH.ui.login.about.AboutDialogFragment
import com.obdaren.JeepBOH.ui.login.verification.VerifyAccountDialogFragment
import com.obdaren.JeepBOH.ui.main.MainActivity
import com.obdaren.JeepBOH.ui.main.hamburger.HamburgerContentDialogFragment
import com.obdaren.JeepBOH.ui.main.hamburger.HamburgerContentType
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.obdaren.JeepBOH.util.AppPermission
import com.obdaren.JeepBOH.util.isPermissionGranted
import com.obdaren.JeepBOH.util.isRationaleNeeded
import com.obdaren.JeepBOH.util.requestPermission
import com.obdaren.JeepBOH.util.showDialogWithListeners
import com.obdaren.JeepBOH.util.showTryAgainWithListeners
import com.obdaren.JeepBOH.util.setThrottledClickListener

/**
 * Both names are sent as the section and screen for the page-load event in onInitialViewSetup.
 */
private const val SCREEN_NAME = "Login"
internal const val APP_SECTION = "Login"

internal class LoginActivity : BaseActivity<ILoginView, ILoginPresenter, ILoginRouter, ActivityLoginBinding>(), View.OnClickListener, ILoginView, IGeneralDialogRouter, ILoginRouter {

    private var isAuthLoginRunning = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySystemInsets(viewBinding.layoutLogInContent, false, true)
    }

    override fun onCreateBinding(): (LayoutInflater) -> ActivityLoginBinding = ActivityLoginBinding::inflate

    override fun onInitialViewSetup() {
        // Both buttons route to onClick below, which tells them apart by view identity.
        viewBinding.buttonLoginLogin.setThrottledClickListener(this)
        viewBinding.buttonLoginAbout.setThrottledClickListener(this)

        AnalyticsUtil.trackPageLoad(APP_SECTION, SCREEN_NAME)
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, not only on creation, so a still-missing location permission is
        // requested again whenever the screen returns to view.
        checkLocationPermission()
    }

    private fun checkLocationPermission() {
        val context = this

        // Nothing is requested once the permission is granted.
        if (context.isPermissionGranted(AppPermission.Location)) {
            return
        }

        if (context.isRationaleNeeded(AppPermission.Location)) {
            context.requestPermission(AppPermission.Location)
            return
        }

        context.requestPermission(AppPermission.Location)
    }

    /**
     * The extras may be null when the activity was not launched with any.
     */
    override fun onCreatePresenter(): ILoginPresenter = LoginPresenter(
        BadgeOfHonorApp.instance.dataManager,
        intent.extras
    )

    /**
     * Each login click wraps this activity in a new LoginWrapper. Clicks from any other view do
     * nothing.
     */
    override fun onClick(view: View?) = when (view) {
        viewBinding.buttonLoginLogin -> presenter.onLogInClicked(LoginWrapper(this))
        viewBinding.buttonLoginAbout -> presenter.onAboutClicked()
        else -> {
        }
    }

    override fun showLoadingView() {
        // Posted to the UI thread so the presenter may call this from any thread. The two layouts
        // are always toggled as a pair, so exactly one is visible.
        runOnUiThread {
            viewBinding.layoutLogInContent.isVisible = false
            viewBinding.layoutLogInLoading.isVisible = true
        }
    }

    override fun showStartingView() {
        runOnUiThread {
            viewBinding.layoutLogInContent.isVisible = true
            viewBinding.layoutLogInLoading.isVisible = false
        }
    }

    override fun showBlockUserView() {
        supportFragmentManager.showDialogWithListeners(
            this,
            DialogType.AppFailure(AppFailureType.AUTH_BLOCKED_USER)
        )
    }

    override fun showOAuthErrorView() {
        supportFragmentManager.showDialogWithListeners(
            this,
            DialogType.AppFailure(AppFailureType.OAUTH)
        )
    }

    override fun showOAuthPostUserTimeoutErrorView() {
        // Unlike the loading and starting views, these changes happen directly, so this method
        // must be called on the main thread. The content is restored before the retry dialog
        // appears.
        viewBinding.layoutLogInContent.isVisible = true
        viewBinding.layoutLogInLoading.isVisible = false

        supportFragmentManager.showTryAgainWithListeners(
            this,
            getString(R.string.failure_oauth_post_user_timeout_description),
            AppFailureType.OAUTH_POST_USER_TIMEOUT,
            {
                // Retry goes through the same path as the login button.
                presenter.onLogInClicked(LoginWrapper(this))
            }
        )
    }

    override fun showOfflineErrorView() {
        // The content is restored first, so the screen behind the retry dialog is not left on the
        // loading layout.
        viewBinding.layoutLogInContent.isVisible = true
        viewBinding.layoutLogInLoading.isVisible = false

        supportFragmentManager.showTryAgainWithListeners(
            this,
            getString(R.string.try_again_login_body),
            AppFailureType.TRY_AGAIN_LOGIN,
            {
                presenter.onLogInClicked(LoginWrapper(this))
            }
        )
    }

    override fun showVerifyAccountView() {
        VerifyAccountDialogFragment().show(supportFragmentManager, null)
    }

    override fun showAboutView(pushNotificationData: Bundle?) {
        AboutDialogFragment.showDialog(supportFragmentManager, pushNotificationData)
    }

    override fun showMainView(pushNotificationData: Bundle?) {
        val intent = Intent(this, MainActivity::class.java)
        // Push data is copied onto the MainActivity intent only when it exists.
        pushNotificationData?.run { intent.putExtras(pushNotificationData) }
        startActivity(intent)
        // Finishing removes login from the back stack, so Back from the main screen does not
        // return here.
        finish()
    }

    override fun showLogin() {
        // Restarts the login flow exactly as a click on the login button would.
        presenter.onLogInClicked(LoginWrapper(this))
    }

    override fun showUgcDialogWithCallback(callback: (Boolean) -> Unit) {

        val activity = this

        // Removes the earlier listener and any stored result for this key before registering.
        // Otherwise a leftover result would be delivered to the new callback right away.
        supportFragmentManager.clearFragmentResultListener("UGC_RESULTS_REQUEST_KEY")
        supportFragmentManager.clearFragmentResult("UGC_RESULTS_REQUEST_KEY")

        // The listener is tied to this activity's lifecycle. getBoolean yields false when the
        // result has no value for the key.
        supportFragmentManager.setFragmentResultListener("UGC_RESULTS_REQUEST_KEY", this) { _, result ->
            val bundleResults = result.getBoolean("UGC_RESULTS_BUNDLE_KEY")

            callback(bundleResults)

            // After the callback runs, the listener for the dialog-button key is removed.
            activity.supportFragmentManager.clearFragmentResultListener("DIALOG_BUTTON_SELECTED_REQUEST_KEY")
        }

        val ugcFragment = supportFragmentManager.findFragmentByTag("Ugc")

        // A new UgcFragment is shown only if none with the "Ugc" tag exists. Repeat calls still
        // replace the callback above.
        if (ugcFragment == null) {
            val newUgcFragment = UgcFragment()
            newUgcFragment.show(supportFragmentManager, "Ugc")
        }
    }

    override fun showTermsOfUse() {
        HamburgerContentDialogFragment.show(
            supportFragmentManager,
            HamburgerContentType.TERMS_OF_USE
        )
    }

    override fun showPrivacyPolicy() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(getString(R.string.my_data_privacy_policy_url))
        )

        // If no installed app can view the URL, the exception is swallowed and nothing appears.
        try {
            startActivity(intent)
        } catch (activityNotFoundException: ActivityNotFoundException) {
            // No application can handle this request.
        }
    }

    override fun setStatusRunAuthLogin(isAuthLoginRunning: Boolean) {
        this.isAuthLoginRunning = isAuthLoginRunning
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after creation.
        presenter.onAppForegrounded()
    }

    override fun proceedCallback() {}
}
