/*
 * Shows a frameless comment dialog with a map, a text field and a submit button, driven by a
 * presenter built with the trail id from the fragment's arguments. The user's edits, taps and the
 * map becoming ready go to the presenter. The presenter answers through the IPostCommentDialogView
 * methods, which update the map, header, avatar, button state and result dialogs. Every host
 * lifecycle callback is passed on to the MapView. The router is attached to the presenter each
 * time the fragment resumes. Gaining or losing focus in the text field moves the submit button and
 * a layout guideline.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailPostComment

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
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.obdaren.JeepBOH.util.showTryAgainWithListeners
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.solbelia.internal.mvp.base.MvpDialogFragment
import kotlin.math.roundToInt

class PostCommentDialogFragment: MvpDialogFragment<IPostCommentDialogView, IPostCommentPresenter, DialogFragmentPostCommentBinding>(), IPostCommentDialogView, View.OnClickListener {

    /**
     * One loading dialog instance is kept so that showLoading(false) dismisses the same dialog
     * that showLoading(true) showed.
     */
    private val loadingView = LoadingDialogFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BadgeOfHonor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // MapView needs each host lifecycle callback passed to it. The overrides below do this,
        // calling the map before super on the teardown callbacks.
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
            // Runs on every resume. The activity must implement IMainRouter, or the cast throws.
            presenter.onAttachRouter(it as IMainRouter)
        }
    }

    override fun onPause() {
        viewBinding?.mapViewPostComment?.onPause()
        super.onPause()
    }

    override fun onStop() {
        viewBinding?.mapViewPostComment?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The map is destroyed with the view rather than with the fragment, because the binding
        // that holds it goes away here.
        viewBinding?.mapViewPostComment?.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        viewBinding?.mapViewPostComment?.onLowMemory()
    }

    override fun dismissView() {
        dismiss()
    }

    override fun onCreateBinding(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> DialogFragmentPostCommentBinding {

        // Asks for the keyboard to be shown on open and sets a slide-from-right animation. Both
        // are skipped when the dialog or its window is still null at this point.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        dialog?.window?.attributes?.windowAnimations = R.style.AnimationEnterExitFromRight

        // Returns the inflate function itself; the base class calls it to create the binding.
        return DialogFragmentPostCommentBinding::inflate
    }

    override fun onInitialViewSetup() {

        viewBinding?.let { binding ->
            binding.toolbarPostComment.textToolbarDialogTitle.text = resources.getString(R.string.trail_post_comment_title)
            binding.toolbarPostComment.buttonToolbarDialogCancel.setOnClickListener(this)
            binding.buttonPostCommentSubmit.setOnClickListener(this)

            binding.postCommentText.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    // Sends the full text after every edit, so the presenter can re-evaluate and
                    // answer through ableToSubmit.
                    presenter.commentUpdated(binding.postCommentText.text.toString())
                }
            })

            // Trigger analytics for page load
            val section = (activity as? INavigationController)?.currentAppSection ?: ""
            AnalyticsUtil.trackPageLoad(ANALYTICS_SCREEN_NAME, section)

            // Gaining or losing focus stands in for the keyboard showing or hiding.
            binding.postCommentText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    goToKeyboardShownState()
                } else {
                    goToKeyboardNotShownState()
                }
            }

            binding.mapViewPostComment.getMapAsync {
                // Signals only that the map is ready; centering the map happens later, when the
                // presenter calls setTrailLocation.
                presenter.onMapReady()
            }
        }
    }

    /**
     * Move submit button to be directly under the user image, moving guideline to 25%.
     */
    private fun goToKeyboardShownState() {
        viewBinding?.let {
            it.guidelinePostCommentHalf.setGuidelinePercent(0.25f)
            val constraintSet = ConstraintSet()
            constraintSet.clone(it.layoutPostCommentInputWrapper)
            // Clears the bottom anchor first so the button is not pinned at both ends once it
            // hangs from the image.
            constraintSet.clear(R.id.buttonPostCommentSubmit, ConstraintSet.BOTTOM)
            // Converts the dp margin to pixels. For example, 100 dp at density 2.0 gives 200 px
            // after rounding.
            constraintSet.connect(R.id.buttonPostCommentSubmit, ConstraintSet.TOP, R.id.imagePostCommentUser, ConstraintSet.BOTTOM, (BUTTON_TOP_MARGIN_DP * resources.displayMetrics.density).roundToInt())
            constraintSet.applyTo(it.layoutPostCommentInputWrapper)
        }
    }

    /**
     * Move submit button back to the bottom of its parent, moving guideline back to 50%
     */
    private fun goToKeyboardNotShownState() {
        viewBinding?.let {
            it.guidelinePostCommentHalf.setGuidelinePercent(0.5f)
            val constraintSet = ConstraintSet()
            constraintSet.clone(it.layoutPostCommentInputWrapper)
            // Drops the top anchor set in the shown state before re-anchoring the button to the
            // parent's bottom.
            constraintSet.clear(R.id.buttonPostCommentSubmit, ConstraintSet.TOP)
            // For example, 24 dp at density 3.0 gives 72 px.
            constraintSet.connect(R.id.buttonPostCommentSubmit, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, (BUTTON_BOTTOM_MARGIN_DP * resources.displayMetrics.density).roundToInt())
            constraintSet.applyTo(it.layoutPostCommentInputWrapper)
        }
    }

    override fun setTrailLocation(lat: Double, lng: Double) {

        viewBinding?.let { binding ->
            binding.mapViewPostComment?.getMapAsync { googleMap ->
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 14f))
                googleMap?.uiSettings?.isMapToolbarEnabled = false

                // Registers a click listener that does nothing, so map taps have no effect.
                googleMap?.setOnMapClickListener {/* Do nothing */}
            }
        }
    }

    override fun hydrateProfileImage(profileImage: String) {
        viewBinding?.let { binding ->
            context?.let { context ->

                profileImage.takeIf {it.isNotEmpty()}?.let {
                    Glide.with(context)
                        .load(profileImage)
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_avatar_default).circleCrop())
                        .into(binding.imagePostCommentUser)
                }
            }
        }
    }

    override fun ableToSubmit(canSubmit: Boolean) {
        // Does nothing if the view is already destroyed.
        viewBinding?.buttonPostCommentSubmit?.isEnabled = canSubmit
    }

    override fun showSuccess(points: Int, offline: Boolean) {

        // Offline results use the cached-comment success dialog without points; online results
        // pass the earned points.
        if (offline) {
            GeneralDialogFragment.show(parentFragmentManager, DialogType.Success(AppSuccessType.POST_COMMENT_CACHED))
        } else {
            GeneralDialogFragment.show(
                parentFragmentManager,
                DialogType.Success(AppSuccessType.POST_COMMENT, SuccessExtras(points = points))
            )
        }
    }

    override fun showLoading(loading: Boolean) {

        if (loading) {
            // Shows the shared loading instance under a fixed tag.
            loadingView.show(parentFragmentManager, "LoadingDialogFragment")
        } else {
            loadingView.dismissAfterMinimum(1000)
        }
    }

    override fun showTryAgain() {

        // The retry button submits again through the presenter.
        showTryAgainWithListeners(
            primaryButtonCallback = { presenter.submitComment() }
        )
    }

    override fun onCreatePresenter(): IPostCommentPresenter {

        // The trail id falls back to -1 when there are no arguments or the key is missing;
        // newInstance always sets it.
        return PostCommentPresenter(
            BadgeOfHonorApp.instance.dataManager,
            arguments?.getInt(TRAIL_ID_KEY, -1) ?: -1
        )
    }

    override fun onClick(view: View) {

        viewBinding?.let {
            // Matches by view reference against the bound views; clicks from any other view are
            // ignored.
            when(view) {
                it.toolbarPostComment.buttonToolbarDialogCancel -> {
                    dismiss()
                }

                it.buttonPostCommentSubmit -> {
                    presenter.submitComment()
                }
            }
        }
    }

    override fun hydrateTrailInfo(title: String, location: String?) {

        viewBinding?.let {
            it.trailPostCommentHeader.text = title
            // A null location is passed straight to the subheader, which then shows no text.
            it.trailPostCommentSubheader.text = location
        }
    }

    companion object {
        private const val TRAIL_ID_KEY = "trail_id_key"

        // In dp
        private const val BUTTON_BOTTOM_MARGIN_DP = 24
        private const val BUTTON_TOP_MARGIN_DP = 100

        /**
         * Putting the id in the arguments lets it survive fragment recreation, where
         * onCreatePresenter reads it.
         */
        fun newInstance(trailId: Int): PostCommentDialogFragment {

            return PostCommentDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(TRAIL_ID_KEY, trailId)

                }
            }
        }
    }
}
