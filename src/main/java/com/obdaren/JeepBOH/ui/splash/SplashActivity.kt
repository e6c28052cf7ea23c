/*
 * Launch screen that plays an animated logo, asks for notification permission, then hands off to
 * onboarding, login or the main screen. On creation it copies a bohtrail deep link into the intent
 * extras and gives those extras to the presenter, which picks the route. This activity is both the
 * view and the router, so the presenter's navigation calls start the next activity with the extras
 * and finish this one. Each branch of the permission check reaches presenter.proceedWithStart,
 * either directly or through the launcher's result callback.
 */
package com.obdaren.JeepBOH.ui.splash

import android.animation.Animator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.common.SimpleAlertDialog
import com.obdaren.JeepBOH.core.base.BaseActivity
import com.obdaren.JeepBOH.databinding.ActivitySplashBinding
import com.obdaren.JeepBOH.ui.login.LoginActivity
import com.obdaren.JeepBOH.ui.main.MainActivity
import com.obdaren.JeepBOH.ui.onboarding.OnboardingActivity
import com.obdaren.JeepBOH.util.AppPermission
import com.obdaren.JeepBOH.util.isAndTiramisu33OrHYR
import com.obdaren.JeepBOH.util.isPermissionGranted
import com.obdaren.JeepBOH.util.isRationaleNeeded

class SplashActivity :
    BaseActivity<ISplashView, ISplashPresenter, ISplashRouter, ActivitySplashBinding>(),
    ISplashView, ISplashRouter {
    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. The grant result is not read, and start-up continues either way.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            presenter.proceedWithStart()
        }

    override fun onInitialViewSetup() { }
    override fun onCreateBinding(): (LayoutInflater) -> ActivitySplashBinding = ActivitySplashBinding::inflate

    override fun onResume() {
        super.onResume()
        presenter.onAppForegrounded()
    }

    /**
     * Hook from the base activity; here it only enters the notification permission check.
     */
    override fun proceedCallback() {
        checkNotificationPermissionTiramisuOnly()
    }

    // the intent must be handled before creating the presenter, which receives its extras
    private fun handleIntent(intent: Intent) {
        val appLinkAction: String? = intent.action
        val appLinkData: Uri? = intent.data
        // Only VIEW intents that carry a data URI are treated as app links; any other intent is
        // left untouched.
        if (Intent.ACTION_VIEW == appLinkAction && appLinkData != null) {
            val scheme = appLinkData.scheme
            if ((scheme != null) && (scheme.equals("bohtrail", true))) {
                val scheme = appLinkData.schemeSpecificPart.removePrefix("//")
                intent.putExtra("bohtrail", scheme)
            }
        }
    }

    override fun onCreatePresenter(): ISplashPresenter {
        // store any trail deep link from the launching intent in its extras
        handleIntent(intent)
        // passed along to the next screen
        val pushNotificationData = intent.extras
        // May be null when the intent has no extras; the router methods then start the next screen
        // without extras.
        return SplashPresenter(BadgeOfHonorApp.instance.dataManager, pushNotificationData)
    }

    override fun showOnboardingView(pushNotificationData: Bundle?) {
        val onboardingIntent = Intent(this, OnboardingActivity::class.java)
        pushNotificationData?.let {
            onboardingIntent.putExtras(pushNotificationData)
        }
        startActivity(onboardingIntent)
        // Finishing removes the splash from the back stack, so pressing Back on the next screen
        // does not return here.
        finish()
    }

    override fun showLogInView(pushNotificationData: Bundle?) {
        val loginIntent = Intent(this, LoginActivity::class.java)
        pushNotificationData?.let {
            loginIntent.putExtras(pushNotificationData)
        }
        startActivity(loginIntent)
        finish()
    }

    override fun showMainView(pushNotificationData: Bundle?) {
        val mainIntent = Intent(this@SplashActivity, MainActivity::class.java)
        pushNotificationData?.let {
            mainIntent.putExtras(pushNotificationData)
        }
        startActivity(mainIntent)
        finish()
    }

    override fun displayAnimatedSplashScreen() {
        viewBinding.imageSplashLogo.apply {
            setAnimation(SPLASH_FILE)
            addAnimatorListener(object : Animator.AnimatorListener {
                // Only the end event advances start-up, to the permission check via the presenter;
                // cancel, repeat and start events are ignored.
                override fun onAnimationEnd(p0: Animator) { presenter.onSplashAnimationCompleted() }
                override fun onAnimationCancel(p0: Animator) { }
                override fun onAnimationRepeat(p0: Animator) { }
                override fun onAnimationStart(p0: Animator) { }
            })
            playAnimation()
        }
    }

    override fun checkNotificationPermissionTiramisuOnly() {
        // When this helper returns false, no permission is requested and start-up continues at
        // once (else branch).
        if (isAndTiramisu33OrHYR()) {
            val permission = AppPermission.Notifications
            if (isPermissionGranted(permission)) {
                presenter.proceedWithStart()
            } else if (isRationaleNeeded(permission)) {
                SimpleAlertDialog(
                    this,
                    getString(permission.titleId),
                    permission.messageId.takeIf { it != 0 }?.let { getString(it) } ?: "").apply {
                        positiveBtn(R.string.ok) {
                            requestPermissionLauncher.launch(permission.permissionName)
                        }
                        negativeBtn(R.string.permission_no_thanks) {
                            presenter.proceedWithStart()
                        }
                        noCancelable()
                    }.create().show()
            } else {
                // No rationale is needed, so the system dialog is launched directly, and its
                // callback continues start-up.
                requestPermissionLauncher.launch(permission.permissionName)
            }
        } else {
            presenter.proceedWithStart()
        }
    }

    companion object {
        const val TAG = "SplashActivity"
        private const val SPLASH_FILE = "JeepBoHSplashScreen.json"
    }
}
