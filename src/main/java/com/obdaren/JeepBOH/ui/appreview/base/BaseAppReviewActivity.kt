/*
 * Base activity that sends review requests to its presenter and passes the outcome of a launched
 * review activity back to it. requestReview only forwards to presenter.reviewRequested, and
 * subclasses must supply showAppReview. The launcher registered in this class delivers every
 * result to handleInAppReviewResult. That method turns the result into an AppReviewResultType for
 * the presenter.
 */
package com.obdaren.JeepBOH.ui.appreview.base

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.solbelia.internal.mvp.base.IMvpView
import com.solbelia.internal.mvp.base.mvpr.MvprActivity

abstract class BaseAppReviewActivity<V : IMvpView, P : IRequestAppReviewPresenter<V, R>, R : IRequestAppReviewRouter, VB : ViewBinding>
    : MvprActivity<V, P, R, VB>(), IRequestAppReviewRouter {

    override fun requestReview() {
        presenter.reviewRequested()
    }

    abstract override fun showAppReview()

    /**
     *   Launches App Review
     */
    protected val reviewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            handleInAppReviewResult(activityResult.resultCode, activityResult.data)
        }

    /**
     * An OK result whose extras hold a serializable under APP_REVIEW_RESULTS is cast to
     * AppReviewResultType and passed on. An OK result without it reports nothing, and neither does
     * any result code other than OK or cancelled.
     */
    private fun handleInAppReviewResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            data.extras?.let {
                it.getSerializable("APP_REVIEW_RESULTS")?.let { result ->
                    presenter.onAppReviewReturned(
                        result as AppReviewResultType
                    )
                }
            }
        }

        // A cancelled result is treated as the user wanting to be reminded later
        if (resultCode == Activity.RESULT_CANCELED) {
            presenter.onAppReviewReturned(
                AppReviewResultType.REMIND_ME_LATER
            )
        }
    }
}
