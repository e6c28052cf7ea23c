/*
 * Runs onboarding in one activity that switches between a warning layout and a walkthrough pager,
 * then hands off to LoginActivity. OnboardingPresenter drives it: it shows the warning when
 * attached, switches to the pager after accept is tapped, and calls showLogInView on skip or
 * continue. The intent extras go to the presenter at creation and come back as the bundle copied
 * into the login intent.
 */
package com.obdaren.JeepBOH.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseActivity
import com.obdaren.JeepBOH.databinding.ActivityOnboardingBinding
import com.obdaren.JeepBOH.ui.login.LoginActivity
import com.obdaren.JeepBOH.ui.onboarding.walkthrough.ViewPagerFragment
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.obdaren.JeepBOH.util.applySystemBarBottomMargin

private const val APP_SECTION = "walkthrough"
/**
 * Both analytics keys hold the same value, passed to trackPageLoad as section and screen.
 */
private const val SCREEN_NAME = "walkthrough"

class OnboardingActivity : BaseActivity<IOnboardingView, IOnboardingPresenter, IOnboardingRouter, ActivityOnboardingBinding>(), IOnboardingView, IOnboardingRouter, View.OnClickListener {
    override fun proceedCallback() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.iAcceptButton.apply {
            applySystemBarBottomMargin()
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(name, context, attrs)
    }

    override fun onCreateBinding(): (LayoutInflater) -> ActivityOnboardingBinding {
        return ActivityOnboardingBinding::inflate
    }

    override fun onInitialViewSetup() {
        AnalyticsUtil.trackPageLoad(APP_SECTION, SCREEN_NAME)
    }

    override fun onCreatePresenter() = OnboardingPresenter(BadgeOfHonorApp.instance.dataManager, intent.extras)

    override fun onClick(v: View) {
        when (v) {
            viewBinding.iAcceptButton -> presenter.onWarningAccepted()
        }
    }

    override fun showWarningView() = viewBinding.run {
        layoutOnboardingWarning.visibility = View.VISIBLE
        layoutOnboardingPagerContainer.visibility = View.GONE
        // The accept listener is set only here, so onClick sees the button only after the warning
        // has been shown.
        iAcceptButton.setOnClickListener(this@OnboardingActivity)
    }

    override fun showOnboardingViewPager(): Unit = viewBinding.run {
        layoutOnboardingPagerContainer.visibility = View.VISIBLE
        layoutOnboardingWarning.visibility = View.GONE
        // Each call puts a new ViewPagerFragment into the container, replacing any fragment
        // already there.
        supportFragmentManager.beginTransaction().replace(R.id.layoutOnboardingPagerContainer, ViewPagerFragment()).commit()
    }

    override fun showLogInView(pushNotificationData: Bundle?) {
        Intent(this, LoginActivity::class.java).apply {
            pushNotificationData?.let { putExtras(it) }
            startActivity(this)
            // Finishing removes onboarding from the back stack, so Back from login does not return
            // here.
            finish()
        }
    }
}
