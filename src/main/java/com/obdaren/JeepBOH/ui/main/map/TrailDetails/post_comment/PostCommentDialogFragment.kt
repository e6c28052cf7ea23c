/*
 * Shows a frameless dialog where the user writes a comment on one trail, with a map of the trail
 * above the text input. The trail id travels through the fragment arguments into the presenter.
 * The presenter drives the dialog through the IPostCommentDialogView methods, and text edits,
 * submit taps and map readiness flow back to it. The embedded MapView gets each lifecycle call
 * forwarded from the fragment. Focusing the text field moves a guideline and re-anchors the submit
 * button to make room for the keyboard.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.post_comment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.DialogFragmentPostCommentBinding
import com.obdaren.JeepBOH.ui.common.LoadingDialogFragment
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppSuccessType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.common.templates.dialog.GeneralDialogFragment
import com.obdaren.JeepBOH.ui.common.templates.dialog.SuccessExtras
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.obdaren.JeepBOH.util.showTryAgainWithListeners
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.solbelia.internal.mvp.base.MvpDialogFragment
import kotlin.math.roundToInt

class PostCommentDialogFragment :
    MvpDialogFragment<IPostCommentDialogView, IPostCommentPresenter, DialogFragmentPostCommentBinding>(),
    IPostCommentDialogView, View.OnClickListener {

    companion object {

        /**
         * Argument key for the trail id; onCreatePresenter reads it back and uses -1 when it is
         * missing.
         */
        private const val TRAIL_ID_KEY = "trail_id_key"

        /**
         * Margins in dp that are converted to pixels with the display density: at density 2.0 the
         * top margin is 200 px and the bottom margin 48 px.
         */
        private const val BUTTON_TOP_MARGIN_DP = 100
        private const val BUTTON_BOTTOM_MARGIN_DP = 24

        /**
         * Use this factory method to open the Post Comment
         *
         * @param trailId id of the trail being commented on
         */
        fun newInstance(trailId: Int): PostCommentDialogFragment =
            PostCommentDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(TRAIL_ID_KEY, trailId)
                }
            }
    }

    /**
     * A single loading dialog instance is shown and hidden for every loading state change of this
     * fragment.
     */
    private var loadingView = LoadingDialogFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the default dialog frame and title, and the app theme supplies the
        // appearance.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BadgeOfHonor)
    }

    // region Android Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView is driven by hand, so each lifecycle callback here forwards to it; onCreate
        // receives the saved state before getMapAsync is used in onInitialViewSetup.
        viewBinding?.mapViewPostComment?.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        viewBinding?.mapViewPostComment?.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewBinding?.mapViewPostComment?.onResume()
        activity?.let {
            // The router is attached on every resume; the host activity must implement IMainRouter
            // or this cast throws.
            presenter.onAttachRouter(it as IMainRouter)
        }
    }

    override fun onPause() {
        // The map is paused before super.onPause, the reverse of onResume where super runs first.
        viewBinding?.mapViewPostComment?.onPause()
        super.onPause()
    }

    override fun onStop() {
        viewBinding?.mapViewPostComment?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The map is destroyed before super.onDestroyView runs.
        viewBinding?.mapViewPostComment?.onDestroy()
        super.onDestroyView()
    }
    // endregion

    // region - IPostCommentDialogView

    override fun dismissView() {
        dismiss()
    }

    // endregion

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentPostCommentBinding {
        // Runs when the binding is requested, so the window gets these settings as the view is
        // built: the keyboard opens with the dialog and the window animates in and out from the
        // right. A null dialog or window skips both settings.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog?.window?.attributes?.windowAnimations = R.style.AnimationEnterExitFromRight
        return DialogFragmentPostCommentBinding::inflate
    }

    override fun onInitialViewSetup() {
        viewBinding?.run {
            toolbarPostComment.textToolbarDialogTitle.text =
                resources.getString(R.string.trail_post_comment_title)
            // Cancel and submit both go to onClick below, which tells them apart by view instance.
            toolbarPostComment.buttonToolbarDialogCancel.setOnClickListener(this@PostCommentDialogFragment)

            buttonPostCommentSubmit.setOnClickListener(this@PostCommentDialogFragment)

            postCommentText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // Every edit sends the whole current text, not just the changed range, so the
                    // presenter always sees the complete comment.
                    presenter.commentUpdated(postCommentText.text.toString())
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
            })

            AnalyticsUtil.trackPageLoad(
                ANALYTICS_SCREEN_NAME,
                (activity as? INavigationController)?.currentAppSection ?: ""
            )

            // Focus, not the keyboard itself, decides the layout state: gaining focus shrinks the
            // map and losing it restores the map.
            postCommentText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    goToKeyboardShownState()
                } else {
                    goToKeyboardNotShownState()
                }
            }

            // Map Stuff
            mapViewPostComment.getMapAsync {
                // The presenter is told only after getMapAsync delivers a map instance.
                presenter.onMapReady()
            }
        }
    }

    /**
     * Change the constraints and margins to accommodate the keyboard popping open and shortening the map
     * Also change the state of the submit button (so there is room)
     */
    private fun goToKeyboardShownState() {
        viewBinding?.run {
            // At 0.25 the guideline gives the map a quarter of the height; the not-shown state
            // puts it back at 0.5.
            guidelinePostCommentHalf.setGuidelinePercent(0.25f)

            // The button's bottom anchor is cleared and replaced by a top anchor 100 dp below the
            // user image, so the button sits under the input instead of at the bottom edge where
            // the keyboard opens. Only the button's constraints change; the rest of the cloned set
            // is applied unchanged.
            val constraintSet = ConstraintSet()
            constraintSet.clone(layoutPostCommentInputWrapper)
            // Remove the current bottom constraint
            constraintSet.clear(buttonPostCommentSubmit.id, ConstraintSet.BOTTOM)
            // Apply a new top constraint (with space)
            constraintSet.connect(
                buttonPostCommentSubmit.id,
                ConstraintSet.TOP,
                imagePostCommentUser.id,
                ConstraintSet.BOTTOM,
                (BUTTON_TOP_MARGIN_DP * resources.displayMetrics.density).roundToInt()
            )
            constraintSet.applyTo(layoutPostCommentInputWrapper)
        }
    }

    /**
     * Change the constraints and margins back when the keyboard closes and the map returns to half height
     * Also move the submit button back to the bottom
     */
    private fun goToKeyboardNotShownState() {
        viewBinding?.run {
            guidelinePostCommentHalf.setGuidelinePercent(0.5f)

            // This reverses the shown state: the top anchor is cleared and the button is pinned 24
            // dp above the parent's bottom. Clearing first keeps the button from being held by
            // both anchors at once.
            val constraintSet = ConstraintSet()
            constraintSet.clone(layoutPostCommentInputWrapper)
            // Remove the current top constraint
            constraintSet.clear(buttonPostCommentSubmit.id, ConstraintSet.TOP)
            // Apply a new bottom constraint (with space)
            constraintSet.connect(
                buttonPostCommentSubmit.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                (BUTTON_BOTTOM_MARGIN_DP * resources.displayMetrics.density).roundToInt()
            )
            constraintSet.applyTo(layoutPostCommentInputWrapper)
        }
    }

    override fun setTrailLocation(lat: Double, lng: Double) {
        viewBinding?.run {
            mapViewPostComment?.getMapAsync {
                // The camera is centered on the trail at zoom 14 without animation. The map
                // toolbar is disabled and map taps get a listener that does nothing.
                val latLng = LatLng(lat, lng)
                it.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        14.0f
                    )
                )
                it.uiSettings.setMapToolbarEnabled(false)
                it.setOnMapClickListener {}
            }
        }
    }

    override fun hydrateProfileImage(profileImage: String) {
        viewBinding?.run {
            context?.let { ctx ->
                val image = profileImage.takeIf { original -> original.isNotEmpty() }
                image?.let {
                    Glide.with(ctx)
                        .load(image)
                        .apply(
                            RequestOptions
                                .placeholderOf(R.drawable.ic_avatar_default)
                                .circleCrop()
                        )
                        .into(imagePostCommentUser)
                }
            }
        }
    }

    override fun ableToSubmit(canSubmit: Boolean) {
        viewBinding?.run {
            buttonPostCommentSubmit?.let {
                it.isEnabled = canSubmit
            }
        }
    }

    override fun onCreatePresenter(): IPostCommentPresenter =
        PostCommentPresenter(
            BadgeOfHonorApp.instance.dataManager,
            arguments?.getInt(TRAIL_ID_KEY, -1) ?: -1
        )

    override fun showSuccess(points: Int, offline: Boolean) {
        // An offline success shows the cached-comment message without points; an online success
        // passes the points earned to the success dialog.
        if (offline) {
            GeneralDialogFragment.show(
                parentFragmentManager,
                DialogType.Success(AppSuccessType.POST_COMMENT_CACHED)
            )
        } else {
            GeneralDialogFragment.show(
                parentFragmentManager,
                DialogType.Success(
                    AppSuccessType.POST_COMMENT,
                    SuccessExtras(points)
                )
            )

        }
    }

    override fun showLoading(loading: Boolean) {
        if (loading) {
            // The loading dialog is shown on parentFragmentManager under a fixed tag.
            loadingView.show(parentFragmentManager, "LoadingDialogFragment")
        } else {
            loadingView.dismissAfterMinimum(1000)
        }
    }

    override fun showTryAgain() {
        // Only the retry action is supplied, and it resubmits through the presenter, which holds
        // the comment text.
        showTryAgainWithListeners(null, {
            presenter.submitComment()
        }, null)
    }

    override fun onClick(v: View?) {
        viewBinding?.run {
            // Clicks are matched by view instance; any other view is ignored.
            when (v) {
                toolbarPostComment.buttonToolbarDialogCancel -> {
                    dismiss()
                }
                buttonPostCommentSubmit -> {
                    presenter.submitComment()
                }
                else -> {
                    // Nothing to click
                }
            }
        }
    }

    override fun hydrateTrailInfo(title: String, location: String) {
        viewBinding?.run {
            // The title goes into the header and the location into the subheader.
            trailPostCommentHeader.text = title
            trailPostCommentSubheader.text = location
        }
    }
}
