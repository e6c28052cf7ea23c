/*
 * Hosts the app-review flow in one content frame. Once the router attaches, the presenter asks for
 * the prompt fragment, and the positive and negative fragments replace it on top of the back
 * stack. Opening the store or email feedback ends the activity with RESULT_OK and an
 * AppReviewResultType extra under APP_REVIEW_RESULTS. onStart and onStop notify the presenter, so
 * the shared appReviewActive flag is true only while the activity is started.
 */
package com.obdaren.JeepBOH.ui.appreview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseActivity
import com.obdaren.JeepBOH.databinding.ActivityAppReviewBinding
import com.obdaren.JeepBOH.ui.appreview.base.AppReviewResultType
import com.obdaren.JeepBOH.ui.appreview.negative.EmailFeedbackIntent
import com.obdaren.JeepBOH.ui.appreview.negative.NegativeFragment
import com.obdaren.JeepBOH.ui.appreview.positive.PositiveFragment
import com.obdaren.JeepBOH.ui.appreview.prompt.PromptFragment

class AppReviewActivity :
    BaseActivity<IAppReviewView, IAppReviewPresenter, IAppReviewRouter, ActivityAppReviewBinding>(),
    IAppReviewView,
    IAppReviewRouter {

    override fun proceedCallback() {
        // NO-OP
    }

    // region BaseActivity Abstract Overrides
    override fun onCreateBinding(): (LayoutInflater) -> ActivityAppReviewBinding {
        return ActivityAppReviewBinding::inflate
    }

    override fun onCreatePresenter(): IAppReviewPresenter {
        // The presenter gets the app-wide data manager, so the appReviewActive flag it sets can be
        // read by other parts of the app.
        return AppReviewPresenter(BadgeOfHonorApp.instance.dataManager)
    }

    override fun onInitialViewSetup() {
        // NO-OP
    }

    // endregion

    // region Activity Lifecycle Callbacks
    override fun onStart() {
        super.onStart()
        presenter.onActivityStarted()
    }

    override fun onStop() {
        super.onStop()
        presenter.onActivityStopped()
    }

    /**
     * The prompt is not added to the back stack, so it stays the base screen. Back from the
     * positive or negative fragment returns here, and back from the prompt leaves the activity.
     */
    override fun showPrompt() {
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.enter_from_bottom, R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom
        ).replace(R.id.layoutAppReviewContentFrame, PromptFragment.newInstance()).commit()
    }

    override fun showPositive() {
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.enter_from_bottom, R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom
        ).replace(R.id.layoutAppReviewContentFrame, PositiveFragment.newInstance()).addToBackStack(null).commit()
    }

    override fun showNegative() {
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.enter_from_bottom, R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom
        ).replace(R.id.layoutAppReviewContentFrame, NegativeFragment.newInstance()).addToBackStack(null).commit()
    }

    override fun launchPlayStore() {
        try {
            // The market scheme opens the installed store app. When no app can handle it,
            // ActivityNotFoundException triggers the fallback to the store's web page.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.obdaren.JeepBOH")))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.obdaren.JeepBOH"))
            )
        }
        // The result is recorded as soon as the store is launched. The activity cannot see whether
        // a review is actually left.
        val results = AppReviewResultType.REVIEW_STARTED
        finishActivity(results)
    }

    override fun finishActivity(results: AppReviewResultType) {
        val resultIntent = Intent()
        resultIntent.putExtra(APP_REVIEW_RESULTS, results)
        // Every outcome is reported as RESULT_OK, so the caller must read the APP_REVIEW_RESULTS
        // extra to tell outcomes apart.
        this.setResult(RESULT_OK, resultIntent)
        this.finish()
    }

    override fun sendEmailFeedback() {
        EmailFeedbackIntent(this).start()
        // Email feedback is only started here. Whether an email is actually sent is not tracked.
        val results = AppReviewResultType.FEEDBACK_EMAIL_STARTED
        finishActivity(results)
    }

    companion object {
        // Keys
        const val APP_REVIEW_RESULTS = "APP_REVIEW_RESULTS"

        fun getIntent(activity: Activity): Intent {
            val intent = Intent(activity, AppReviewActivity::class.java)
            // CLEAR_TOP reuses an existing AppReviewActivity in the task and clears anything above
            // it, instead of stacking a second copy.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }
}
