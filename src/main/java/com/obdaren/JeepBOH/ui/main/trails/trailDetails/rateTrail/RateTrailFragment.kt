/*
 * Shows a borderless dialog where the user picks a star rating for a trail and can close it,
 * confirm it or go on to write a review. newInstance packs the trail, an optional current rating
 * and two flags into the arguments, and onCreatePresenter rebuilds the presenter from those
 * values. Clicks and star changes are forwarded to the presenter, which calls back into setStars,
 * enableSubmission, showTrailReviewSection and the finish methods. The completion lambda is kept
 * only in a field, not in the arguments bundle.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.rateTrail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.databinding.FragmentRateTrailBinding
import com.obdaren.JeepBOH.ui.common.BlurryBlackLifecycleObserver
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.obdaren.JeepBOH.util.AnimationConfigurationUtil
import com.obdaren.JeepBOH.util.enterFadeIn
import com.solbelia.internal.mvp.base.mvpr.MvprDialogFragment

class RateTrailFragment : MvprDialogFragment<IRateTrailView, IRateTrailPresenter, IMainRouter, FragmentRateTrailBinding>(),
    IRateTrailView, View.OnClickListener {

    companion object {
        private const val TRAIL_KEY = "trail_id_key"
        private const val CURRENT_RATING_KEY = "current_rating_key"
        private const val SHOW_REVIEW_KEY = "show_review_key"
        private const val SUBMIT_RATING_KEY = "submit_key"
        private const val ANALYTICS_SCREEN_NAME = "Rate Trail"

        fun newInstance(
            trail: Trail,
            currentRating: Int?,
            showReview: Boolean,
            submitRatingOnDone: Boolean,
            completion: (Int) -> Unit
        ): RateTrailFragment {
            val fragment = RateTrailFragment()
            fragment.callback = completion
            val bundle = Bundle()
            // The key is written only for a non-null rating, so onCreatePresenter can tell "no
            // rating" apart: a null here leaves the key absent, getInt falls back to -1, and
            // takeIf turns that back into null.
            if (currentRating != null) {
                bundle.putInt(CURRENT_RATING_KEY, currentRating)
            }
            bundle.putSerializable(TRAIL_KEY, trail)
            bundle.putBoolean(SHOW_REVIEW_KEY, showReview)
            bundle.putBoolean(SUBMIT_RATING_KEY, submitRatingOnDone)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set only by newInstance and invoked by finishWithRating just before the dialog is dismissed.
     */
    private var callback : ((Int)->Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame plus a transparent theme lets the layout draw its own background over the blur
        // added in onCreateBinding.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentCompat)
    }

    override fun onCreatePresenter(): IRateTrailPresenter {
        return RateTrailPresenter(
            BadgeOfHonorApp.instance.dataManager,
            (arguments?.getSerializable(TRAIL_KEY) as? Trail) ?: Trail(),
            // negative values mean no rating was passed
            arguments?.getInt(CURRENT_RATING_KEY, -1)?.takeIf { it >= 0 },
            arguments?.getBoolean(SHOW_REVIEW_KEY, false) ?: false,
            arguments?.getBoolean(SUBMIT_RATING_KEY, false) ?: false
        )
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentRateTrailBinding {
        // This runs before inflation, so the observer and the window animation are attached to the
        // dialog before any view exists.
        lifecycle.addObserver(BlurryBlackLifecycleObserver(activity as Context, dialog))
        dialog?.window?.run {
            attributes?.windowAnimations = R.style.AnimationHamburgerMenu
        }
        return FragmentRateTrailBinding::inflate
    }

    /**
     * The presenter gets a router only when the host activity implements IMainRouter, and the
     * presenter's onAttachRouter is where the initial rating and the review section visibility are
     * applied.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    override fun onInitialViewSetup() {
        viewBinding?.apply {
            rateTrailCloseButton.setOnClickListener(this@RateTrailFragment)
            rateTrailDoneButton.setOnClickListener(this@RateTrailFragment)
            buttonRateTrailReview.setOnClickListener(this@RateTrailFragment)
            // Each star change goes to presenter.setRating, which echoes it back through setStars
            // and enableSubmission.
            starRateTrail.setStarCallback { stars ->
                presenter.setRating(stars)
            }
        }
        viewBinding?.let {
            AnalyticsUtil.trackPageLoad(
                ANALYTICS_SCREEN_NAME,
                (activity as? INavigationController)?.currentAppSection ?: ""
            )

            AnimationConfigurationUtil.setTranslateFadeInAnimation(
                views = arrayOf(
                    it.textRateTrailTitle,
                    it.textRateTrailHeader,
                    it.viewRateTrailSeparator,
                    it.textRateTrailReview,
                    it.buttonRateTrailReview
                )
            )
            it.rateTrailDoneButton.enterFadeIn(0L, 500L)
            it.starRateTrail.setAnimationStars()
        }
    }

    override fun enableSubmission(enable: Boolean) {
        viewBinding?.rateTrailDoneButton?.let { it.isEnabled = enable }
    }

    override fun onClick(v: View?) {
        viewBinding?.let {
            // Matching is by the identity of the bound views, so a click from any other view is
            // ignored.
            when (v) {
                it.buttonRateTrailReview -> presenter.onAddTrailReviewClicked()
                it.rateTrailCloseButton -> presenter.onCloseClicked()
                it.rateTrailDoneButton -> presenter.onDoneClicked()
                else -> Unit
            }
        }
    }

    override fun showTrailReviewSection(show: Boolean) {
        viewBinding?.apply {
            val viewVisibility = if (show) View.VISIBLE else View.GONE
            viewRateTrailSeparator.visibility = viewVisibility
            textRateTrailReview.visibility = viewVisibility
            buttonRateTrailReview.visibility = viewVisibility
        }
    }

    override fun setStars(rating: Int) {
        viewBinding?.let {
            it.starRateTrail?.setRating(rating)
        }
    }

    override fun finishWithRating(rating: Int) {
        // The callback runs before dismiss, so the caller receives the rating (0 when none was
        // chosen) while the dialog is still attached.
        callback?.invoke(rating)
        dismiss()
    }

    override fun finishWithoutRating() {
        dismiss()
    }
}
