/*
 * Shows the form for writing a review of one trail and acts as the passive view of
 * CreateTrailReviewPresenter. newInstance stores the trail, and optionally a starting rating, in
 * the arguments; onCreatePresenter reads them back to build the presenter. Once the router is
 * attached, clicks and every text edit go to the presenter, which calls back into the show/enable
 * methods to draw the trail, the user, the length counter and the submit state. Every UI call goes
 * through the nullable viewBinding, so a call that arrives without a binding does nothing.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_reviews.createTrailReview

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.network.models.UserProfile
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentCreateReviewBinding
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import java.text.NumberFormat
import java.util.Locale

class CreateTrailReviewFragment : ConnectivityMvprFragment<ICreateTrailReviewView, ICreateTrailReviewPresenter, IMainRouter, FragmentCreateReviewBinding>(),
    ICreateTrailReviewView,
    View.OnClickListener {

    override fun onCreateBinding(): (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> FragmentCreateReviewBinding =
        FragmentCreateReviewBinding::inflate

    override val limitedConnectivityBinding: ComponentNoConnectivityBinding?
        get() = viewBinding?.componentCreateTrailReviewNoConnectivity

    companion object {
        private const val TRAIL_KEY = "trail_id_key"

        fun newInstance(trail: Trail, rating: Int? = null): CreateTrailReviewFragment {
            val args = Bundle()
            args.putSerializable(TRAIL_KEY, trail)
            // The rating key is written only when a rating is given, so onCreatePresenter's getInt
            // falls back to -1 and turns that into null.
            rating?.let { args.putInt(INITIAL_TRAIL_RATING_KEY, it) }
            val fragment = CreateTrailReviewFragment()
            fragment.arguments = args
            return fragment
        }

        private const val INITIAL_TRAIL_RATING_KEY = "initial_trail_rating_key"
    }

    override fun onCreatePresenter(): ICreateTrailReviewPresenter {
        // A missing argument, or one that is not a Trail, gives a default Trail() instead of a
        // crash.
        val trail: Trail = arguments?.getSerializable(TRAIL_KEY) as? Trail ?: Trail()
        // A negative stored rating means no initial rating was passed
        val initialRating: Int? = arguments?.getInt(INITIAL_TRAIL_RATING_KEY, -1)?.let { if (it >= 0) it else null }
        return CreateTrailReviewPresenter(BadgeOfHonorApp.instance.dataManager, trail, initialRating)
    }

    /**
     * The presenter's initial loading runs in its onAttachRouter, so if the host activity is not
     * an IMainRouter the screen is never filled in.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    override fun onInitialViewSetup() {
        viewBinding?.let {
            it.textCreateTrailReviewRateTrail.setOnClickListener(this)
            it.buttonCreateTrailReviewSubmit.setOnClickListener(this)
            it.textCreateTrailReviewCancel.setOnClickListener(this)

            (activity as? INavigationController)?.setTitle(getString(R.string.create_review_header_title).uppercase(Locale.US))
            // Only afterTextChanged is used. It sends the whole current text on each edit, with a
            // null Editable sent as "", and the presenter recounts its length each time.
            it.editTextCreateTrailReview.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    presenter.onReviewChanged(s?.toString() ?: "")
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }
    }

    override fun enableSubmission(enable: Boolean) {
        viewBinding?.buttonCreateTrailReviewSubmit?.isEnabled = enable
    }

    override fun showTrailInfo(trail: Trail) {
        viewBinding?.textCreateTrailReviewTrail?.text = trail.title
    }

    override fun showUserInfo(user: AuthorizedUser, profile: UserProfile?) {
        viewBinding?.let {
            it.textCreateTrailReviewUser.text = user.fullName
            // The profile image URL is used when a profile exists and has one; otherwise the
            // user's pictureUrl is used. The default avatar covers both loading and load failure.
            context?.let { context ->
                Glide.with(context).load(profile?.profileUserImageUrl ?: user.pictureUrl).apply(
                    RequestOptions.placeholderOf(R.drawable.ic_avatar_default).error(R.drawable.ic_avatar_default)
                        .circleCrop()
                ).apply(RequestOptions.circleCropTransform()).into(it.imageCreateTrailReviewProfile)
            }
        }
    }

    /**
     * Below the minimum, the count is always drawn in the limit_exceeded color, so any too-short
     * review shows as out of range.
     */
    override fun showCountAgainstMin(count: Int) {
        viewBinding?.let {
            it.textCreateTrailReviewLimit.text = getString(R.string.create_review_min)
            it.textCreateTrailReviewCount.text = "$count"
            context?.let { context ->
                it.textCreateTrailReviewCount.setTextColor(ContextCompat.getColor(context, R.color.limit_exceeded))
            }
        }
    }

    override fun showCountAgainstMax(count: Int, aboveMax: Boolean) {
        viewBinding?.let {
            it.textCreateTrailReviewLimit.text = getString(R.string.create_review_max)
            // The count is formatted for the default locale, so in a US locale 2000 shows as
            // "2,000".
            it.textCreateTrailReviewCount.text = NumberFormat.getInstance().format(count)
            context?.let { context ->
                val colorId = if (aboveMax) R.color.limit_exceeded else R.color.greyish
                it.textCreateTrailReviewCount.setTextColor(ContextCompat.getColor(context, colorId))
            }
        }
    }

    override fun onClick(v: View?) {
        viewBinding?.let {
            // Views are matched by identity against the bound widgets; clicks from any other view
            // are ignored.
            when (v) {
                it.textCreateTrailReviewCancel -> presenter.onCancelClicked()
                it.buttonCreateTrailReviewSubmit -> presenter.onSubmitClicked()
                it.textCreateTrailReviewRateTrail -> {
                    // Focus leaves the review text before the rating flow is presented.
                    it.editTextCreateTrailReview.clearFocus()
                    presenter.onRatingClicked()
                }
            }
        }
    }

    override fun exitReview() {
        // Leaving is routed through the activity's back handling, so cancel, success and the back
        // button all leave the same way.
        activity?.onBackPressed()
    }
}
