package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailReviews.createTrailReview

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

/**
 * MVPR Fragment
 *  for the Create a Review screen, which allows for a review of a trail to be generated and then
 *  submitted
 */
class CreateTrailReviewFragment :
    ConnectivityMvprFragment<
            ICreateTrailReviewView,
            ICreateTrailReviewPresenter,
            IMainRouter,
            FragmentCreateReviewBinding>(),
    ICreateTrailReviewView,
    View.OnClickListener {

    //region CONSTANTS AND VARIABLES
    //region Companion
    companion object {
        // ARGUMENT KEYS
        private const val TRAIL_KEY = "trail_id_key"
        private const val INITIAL_TRAIL_RATING_KEY = "initial_trail_rating_key"

        /**
         * New Instance
         *  Utilized in order to generate new instances of the CreateTrailReviewFragment with an
         *  attached Bundle which contains the Trail and the optional initial rating
         *
         *  @param  trail   Object representing the Trail the Review will be for
         *  @param  rating  Optional initial rating of the Trail
         *
         *  @return New CreateTrailReviewFragment instance with supplied arguments
         */
        fun newInstance(trail: Trail, rating: Int? = null): CreateTrailReviewFragment {
            // Store the Trail and the initial rating, if any
            val args = Bundle()
            // Trail is stored as a Serializable. If it cannot be read back, onCreatePresenter
            // falls back to an empty Trail() instead of failing.
            args.putSerializable(TRAIL_KEY, trail)
            // The key is written only for a non-null rating, so a missing rating shows up as the
            // -1 default when the presenter is created.
            rating?.let { args.putInt(INITIAL_TRAIL_RATING_KEY, it) }

            // Create a new CreateTrailReviewFragment instance and set its arguments
            val fragment = CreateTrailReviewFragment()
            // Arguments are held in the Bundle so the presenter can rebuild from them when the
            // Fragment is recreated by the system.
            fragment.arguments = args
            return fragment
        }
    }
    //endregion

    //endregion

    //region BaseMVPFragment Implementation
    override fun onCreatePresenter(): ICreateTrailReviewPresenter {
        // Extract arguments from the Fragment (or an empty Bundle if there are none)
        val arguments = arguments ?: Bundle()

        // Extract the Trail from the arguments
        val trail = arguments.getSerializable(TRAIL_KEY) as? Trail
            ?: // Use an empty Trail if one couldn't be obtained from the arguments
            Trail()

        // Use the initial rating if one exists
        val initialRating: Int? = arguments.getInt(INITIAL_TRAIL_RATING_KEY, -1).let {
            // getInt returns -1 when no rating was stored, so any negative value means "no initial
            // rating" and becomes null. A rating of 0 is kept, and a negative rating passed to
            // newInstance also ends up as null here.
            if (it < 0) {
                return@let null
            }
            it
        }

        // Return a new instance of the CreateTrailReviewPresenter implementation with the
        // DataManager, the Trail and the initial rating
        return CreateTrailReviewPresenter(
            BadgeOfHonorApp.instance.dataManager,
            trail,
            initialRating
        )
    }

    /**
     * Matches the inflate(inflater, parent, attachToParent) signature the base class calls to
     * build the binding.
     */
    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateReviewBinding =
        FragmentCreateReviewBinding::inflate
    //endregion

    //region MvprFragment Overrides
    override fun onAttachRouterToPresenter() {
        // If the Fragment is currently attached to an IMainRouter context
        (activity as? IMainRouter)?.also { router ->
            // Tell the MVPR Presenter to attach the IMainRouter instance
            presenter.onAttachRouter(router)
        }
    }
    //endregion

    //region ILimitedConnectivityView Implementation
    override val limitedConnectivityBinding: ComponentNoConnectivityBinding? get() {
        // Return the connectivity component binding
        return viewBinding?.componentCreateTrailReviewNoConnectivity
    }
    //endregion

    //region ICreateTrailReviewView Implementations
    override fun onInitialViewSetup() {
        // Ensure that the viewBinding is available
        viewBinding?.run {
            // Set the Click Listener
            textCreateTrailReviewRateTrail.setOnClickListener(this@CreateTrailReviewFragment)
            // All three clickable views share this Fragment as listener. onClick tells them apart
            // by comparing the view against the binding's views.
            buttonCreateTrailReviewSubmit.setOnClickListener(this@CreateTrailReviewFragment)
            textCreateTrailReviewCancel.setOnClickListener(this@CreateTrailReviewFragment)

            // Attempt to cast the activity as the INavigationController parent
            (activity as? INavigationController)?.also { navigation ->
                // Notify the navigation controller that the title should be updated for this screen
                navigation.setTitle(getString(R.string.create_review_header_title).uppercase(Locale.US))
            }

            // Add a TextChangedListener for the EditText
            editTextCreateTrailReview.addTextChangedListener(object : TextWatcher {
                // Every edit is forwarded to the presenter. A null Editable is sent as an empty
                // string, so the presenter never receives null.
                override fun afterTextChanged(text: Editable?) {
                    // Handle the change in the EditText text as a presenter-related change
                    presenter.onReviewChanged(text?.toString() ?: "")
                }

                // Required by TextWatcher; only afterTextChanged is used.
                override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                // Required by TextWatcher; only afterTextChanged is used.
                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })
        }
    }

    /**
     * Does nothing once the binding is gone, so late presenter calls after the view is destroyed
     * are ignored.
     */
    override fun enableSubmission(enable: Boolean) {
        // Toggle the enabled state of the submission button based on the supplied state
        viewBinding?.buttonCreateTrailReviewSubmit?.isEnabled = enable
    }

    override fun showTrailInfo(trail: Trail) {
        // Display the title of the Trail
        viewBinding?.textCreateTrailReviewTrail?.text = trail.title
    }

    /**
     * The profile image is used when a profile exists and its URL is non-null. Otherwise the
     * user's own pictureUrl is used. The placeholder and the error image are the same default
     * avatar, so a failed load still shows a round avatar.
     */
    override fun showUserInfo(user: AuthorizedUser, profile: UserProfile?) {
        // Modify the UI to show the information about the user
        viewBinding?.also { v ->
            // Set the text
            v.textCreateTrailReviewUser.text = user.fullName

            // Load the Image from the URL if there is one available
            this@CreateTrailReviewFragment.context?.also { context ->
                // If there is a Profile to use
                val imageUrl =
                    profile?.run { profileUserImageUrl } // Use the Profile's image
                        ?: // There is not a profile to use
                        user.pictureUrl // Default to the User's own image

                // Use the image URL to load the desired image
                Glide.with(context)
                    .load(imageUrl)
                    .apply(
                        (RequestOptions.placeholderOf(R.drawable.ic_avatar_default)
                            .error(R.drawable.ic_avatar_default)
                            .circleCrop())
                    )
                    .apply(RequestOptions.circleCropTransform())
                    .into(v.imageCreateTrailReviewProfile)
            }
        }
    }

    /**
     * The min-count display always uses the limit_exceeded color, whatever the count.
     */
    override fun showCountAgainstMin(count: Int) {
        // Ensure the viewBinding is available
        viewBinding?.also { v ->
            // Set the text to update against the minimum number
            v.textCreateTrailReviewLimit.text = getString(R.string.create_review_min)
            v.textCreateTrailReviewCount.text = count.toString()

            // Set the Text color to update the display properly
            context?.also { context ->
                v.textCreateTrailReviewCount.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.limit_exceeded
                    )
                )
            }
        }
    }

    override fun showCountAgainstMax(count: Int, aboveMax: Boolean) {
        // Ensure the viewBinding is available
        viewBinding?.also { v ->
            // Set the text to update against the maximum number
            v.textCreateTrailReviewLimit.text = getString(R.string.create_review_max)
            // The max count uses the default locale's number format, so 1500 may show as "1,500".
            // The min count uses plain toString and shows "1500".
            v.textCreateTrailReviewCount.text = NumberFormat.getInstance().format(count)

            // Set the Text color to update the display properly if the max is exceeded
            context?.also { context ->
                v.textCreateTrailReviewCount.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (aboveMax) {
                            // Counts above the maximum are shown in the limit_exceeded color, the
                            // same as the min-count display.
                            R.color.limit_exceeded
                        } else {
                            // Counts within the maximum return to the neutral color. This resets a
                            // color left over from an earlier min-count or over-max state.
                            R.color.greyish
                        }
                    )
                )
            }
        }
    }
    //endregion

    //region View.OnClickListener Implementation
    override fun onClick(view: View?) {
        // Get the viewBinding for this Fragment
        viewBinding?.also { v ->
            when (view) {
                // User has clicked the cancel button
                v.textCreateTrailReviewCancel -> {
                    // Tell the presenter that the cancel button has been clicked
                    presenter.onCancelClicked()
                }

                // User has clicked the submit button
                v.buttonCreateTrailReviewSubmit -> {
                    // Tell the presenter that the submission has been clicked
                    presenter.onSubmitClicked()
                }

                // User has clicked the rate trail button
                v.textCreateTrailReviewRateTrail -> {
                    // Clear any focus in the EditText
                    v.editTextCreateTrailReview.clearFocus()

                    // Tell the presenter about the click
                    presenter.onRatingClicked()
                }
            }
        }
    }
    //endregion

    //region ICreateTrailReviewView Implementation
    override fun exitReview() {
        // Pop the back stack (representing this Fragment) to return to the previous page
        activity?.onBackPressed()
    }
    //endregion
}
