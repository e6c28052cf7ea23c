/*
 * Shows the star-rating dialog for a trail and forwards every tap to a RateDestinationPresenter
 * built from the fragment's arguments. newInstance packs the trail, optional current rating and
 * two flags into the arguments, while the completion callback lives only on the instance;
 * onCreatePresenter unpacks them again. Once the activity is attached as router, the presenter
 * sets the stars and review section through the view methods here. finishWithRating hands the
 * chosen value to the callback before the dialog closes, and Close ends without calling the
 * callback at all.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.rateDestination

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.databinding.FragmentRateTrailBinding
import com.obdaren.JeepBOH.ui.common.BlurryBlackLifecycleObserver
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.obdaren.JeepBOH.util.AnimationConfigurationUtil
import com.obdaren.JeepBOH.util.enterFadeIn

class RateDestinationFragment :
    BaseDialogFragment<IRateDestinationView, IRateDestinationPresenter, IMainRouter, FragmentRateTrailBinding>(),
    IRateDestinationView, View.OnClickListener {

    companion object {

        /**
         * Bundle keys read back in onCreatePresenter; the rating key is absent when no current
         * rating was given.
         */
        private const val CURRENT_RATING_KEY: String = "current_rating_key"
        private const val TRAIL_KEY: String = "trail_id_key"
        private const val SHOW_REVIEW_KEY: String = "show_review_key"
        private const val SUBMIT_RATING_KEY: String = "submit_key"

        private const val ANALYTICS_SCREEN_NAME = "Rate Trail"

        /**
         * completion is held only on this instance, not in the arguments, so a fragment recreated
         * from its arguments closes at once.
         */
        fun newInstance(
            trail: Trail,
            currentRating: Int?,
            showReview: Boolean,
            submitRatingOnDone: Boolean,
            completion: (rating: Int) -> Unit
        ): RateDestinationFragment {
            val fragment = RateDestinationFragment()

            fragment.callback = completion
            val args = Bundle()
            // Left out for a null rating, so the -1 default in onCreatePresenter marks it as
            // missing.
            currentRating?.let {
                args.putInt(CURRENT_RATING_KEY, it)
            }

            args.putSerializable(TRAIL_KEY, trail)
            args.putBoolean(SHOW_REVIEW_KEY, showReview)
            args.putBoolean(SUBMIT_RATING_KEY, submitRatingOnDone)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Receives the rating from finishWithRating; it is null on an instance not made by
     * newInstance, and the call is then skipped.
     */
    private var callback: ((rating: Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost what it hands its result to, so it closes.
        if (savedInstanceState != null) dismiss()
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentCompat)
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentRateTrailBinding {
        activity?.let {
            // The blur observer is tied to this fragment's lifecycle and to the dialog as it exists
            // at this point.
            lifecycle.addObserver(BlurryBlackLifecycleObserver(it, dialog))
        }
        // Applies a window animation style to the dialog, skipped when the dialog or its window is
        // still null.
        dialog?.window?.attributes?.windowAnimations = R.style.AnimationHamburgerMenu
        return FragmentRateTrailBinding::inflate
    }


    /**
     * The presenter gets a router only when the hosting activity implements IMainRouter; its
     * onAttachRouter is where the initial stars and review visibility are applied, so otherwise
     * they stay unset.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    override fun onInitialViewSetup() {
        viewBinding?.apply {
            rateTrailCloseButton.setOnClickListener(this@RateDestinationFragment)
            rateTrailDoneButton.setOnClickListener(this@RateDestinationFragment)
            buttonRateTrailReview.setOnClickListener(this@RateDestinationFragment)
            // Each star change goes to the presenter, which redraws the stars and recomputes
            // whether Done is enabled.
            starRateTrail.setStarCallback {
                presenter.setRating(it)
            }
            setupAnalytics()
            AnimationConfigurationUtil.setTranslateFadeInAnimation(
                views = arrayOf(
                    textRateTrailTitle,
                    textRateTrailHeader,
                    viewRateTrailSeparator,
                    textRateTrailReview,
                    buttonRateTrailReview
                )
            )
            rateTrailDoneButton.enterFadeIn(0, 500)
            starRateTrail.setAnimationStars()
        }
    }

    private fun setupAnalytics() {
        // Activities that are not an INavigationController report an empty parent section.
        val parentSection = (activity as? INavigationController)?.currentAppSection ?: ""
        AnalyticsUtil.trackPageLoad(ANALYTICS_SCREEN_NAME, parentSection)

    }

    override fun enableSubmission(enable: Boolean) {
        viewBinding?.rateTrailDoneButton?.isEnabled = enable
    }

    override fun onCreatePresenter(): IRateDestinationPresenter {
        // A missing rating key yields -1, which takeIf turns into null: no rating gives null, a
        // stored 3 stays 3, and 0 stays 0.
        val prevRating: Int? = arguments?.getInt(CURRENT_RATING_KEY, -1)?.takeIf { it >= 0 }
        val trail: Trail =
            arguments?.getSerializable(TRAIL_KEY) as? Trail ?: Trail()
        val showReview: Boolean? = arguments?.getBoolean(SHOW_REVIEW_KEY, false)
        val submitRating: Boolean? = arguments?.getBoolean(SUBMIT_RATING_KEY, false)
        return RateDestinationPresenter(
            BadgeOfHonorApp.instance.dataManager,
            trail, prevRating,
            showReview ?: false, submitRating ?: false
        )
    }

    /**
     * Clicks on views other than the three registered buttons, or after the binding is gone, do
     * nothing.
     */
    override fun onClick(view: View?) {
        viewBinding?.apply {
            when (view) {
                buttonRateTrailReview -> presenter.onAddTrailReviewClicked()
                rateTrailCloseButton -> presenter.onCloseClicked()
                rateTrailDoneButton ->  presenter.onDoneClicked()

            }
        }
    }

    /**
     * Separator, review text and review button are shown or collapsed together; GONE also frees
     * their layout space.
     */
    override fun showTrailReviewSection(show: Boolean) {
        viewBinding?.apply {
            val vis = if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }
            viewRateTrailSeparator.visibility = vis
            textRateTrailReview.visibility = vis
            buttonRateTrailReview.visibility = vis
        }
    }

    override fun setStars(rating: Int) {
        viewBinding?.starRateTrail?.setRating(rating)
    }

    override fun finishWithRating(rating: Int) {
        // The callback runs before dismiss, so it receives the rating while the dialog is still
        // open.
        callback?.invoke(rating)
        dismiss()
    }

    override fun finishWithoutRating() {
        dismiss()
    }

}
