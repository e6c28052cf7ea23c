package com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_checkin

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.databinding.DialogFragmentTrailCheckinBinding
import com.obdaren.JeepBOH.ui.common.LoadingDialogFragment
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.obdaren.JeepBOH.util.showTryAgainWithListeners

class TrailCheckinDialogFragment : BaseDialogFragment<ITrailCheckinView, ITrailCheckinPresenter, IMainRouter, DialogFragmentTrailCheckinBinding>(),
    ITrailCheckinView, View.OnClickListener {

    override val appSection: String?
        get() = (activity as? INavigationController)?.currentAppSection

    /**
     * These callbacks are kept only in fields, not in arguments. A fragment recreated by the
     * system has lost them, so it closes at once.
     */
    private var onSuccess: () -> Unit = {}
    private var reEnableCheckingButton: () -> Unit = {}
    private var fragmentNormalHeight = 0

    /**
     * One loading dialog is reused for every show and hide, so calls to showLoading must alternate
     * true and false.
     */
    private val loadingFragment = LoadingDialogFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the dialog frame and applies the app theme instead.
        setStyle(STYLE_NO_FRAME, R.style.BadgeOfHonor)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentTrailCheckinBinding {
        // If the dialog or its window does not exist yet, no enter or exit animation is set.
        dialog?.window?.attributes?.windowAnimations = R.style.AnimationEnterExitFromBottom
        return DialogFragmentTrailCheckinBinding::inflate
    }

    override fun onInitialViewSetup() {
        val rect = Rect().apply { view?.getWindowVisibleDisplayFrame(this) }
        fragmentNormalHeight = rect.bottom

        viewBinding?.apply {
            // Configure the toolbar
            layoutTrailCheckinToolbar.textToolbarDialogTitle.text = resources.getString(R.string.trail_checkin_title)
            layoutTrailCheckinToolbar.buttonToolbarDialogCancel.setOnClickListener(this@TrailCheckinDialogFragment)

            trailCheckinButton.setOnClickListener(this@TrailCheckinDialogFragment)

            // Analytics
            AnalyticsUtil.trackPageLoad("Checkin", (activity as? INavigationController)?.currentAppSection ?: "")
        }
    }

    /**
     * The router is attached only when the host activity implements IMainRouter. Otherwise the
     * presenter gets none.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let { router ->
            presenter.onAttachRouter(router)
        }
    }

    override fun onCreatePresenter(): ITrailCheckinPresenter {
        // Parse out the trail from the bundle
        val trailId = arguments?.getInt(TRAIL_ID_KEY, -1) ?: -1
        // A missing argument reaches the presenter as trail id -1.
        return TrailCheckinPresenter(BadgeOfHonorApp.instance.dataManager, trailId)
    }

    /**
     * This runs on every teardown, including after a successful check-in. The callback must
     * tolerate being called after onSuccess.
     */
    override fun onDestroyView() {
        // Re-enable check ins if the user dismisses the dialog without checking in
        reEnableCheckingButton()
        super.onDestroyView()
    }

    /**
     * ITrailCheckinView
     */
    override fun dismissView() {
        // onSuccess runs before dismiss, so the caller sees success before teardown calls
        // reEnableCheckingButton.
        onSuccess()
        dismiss()
    }

    override fun showLoading(show: Boolean) {
        if(show) {
            // Shown in the parent manager, so it sits beside this dialog rather than inside it.
            loadingFragment.show(parentFragmentManager, "LoadingDialogFragment")
        } else {
            loadingFragment.dismiss()
        }
    }

    override fun showTryAgainError(error: ErrorBodyResponse?) {
        // Retry repeats the same check-in. The message is null when there is no error body.
        showTryAgainWithListeners(error?.message, {
            presenter.checkIn()
        })
    }

    override fun hydrateTrailInfo(title: String?, location: String?, imageUrl: String) {
        viewBinding?.apply {
            trailCheckinHeader.text = title
            trailCheckinSubheader.text = location

            // requireContext throws if the fragment is no longer attached when the presenter calls
            // back.
            Glide.with(requireContext())
                .load(imageUrl)
                .into(imageCheckInHero)
        }
    }

    /**
     * View.OnClickListener
     */
    override fun onClick(view: View?) {
        viewBinding?.apply {
            // Clicks are matched against the bound views. Any other view, or a cleared binding,
            // does nothing.
            when(view) {
                layoutTrailCheckinToolbar.buttonToolbarDialogCancel -> {
                    // Cancel skips onSuccess, so only onDestroyView re-enables the check-in
                    // button.
                    dismiss()
                }
                trailCheckinButton -> {
                    presenter.checkIn()
                }
            }
        }
    }

    companion object {
        private const val TRAIL_ID_KEY = "trail_id_key"

        /**
         * Returns a new instance of this dialog fragment, which can be presented above the current view
         * @param onSuccess Called after a successful trail checkin with no arguments and no return value
         * @param reEnableCheckingButton Called when the fragment is dismissed. If it wasn't dismissed due to a successful checkin, this method
         * should re-enable the check in button on the proceeding fragment. Must never be null.
         * @param trailId The id of the trail your dialog will be checking into
         * @return An instance of this dialog fragment
         */
        fun newInstance(onSuccess: () -> Unit, reEnableCheckingButton: () -> Unit, trailId: Int): TrailCheckinDialogFragment {
            return TrailCheckinDialogFragment().apply {
                this.onSuccess = onSuccess
                this.reEnableCheckingButton = reEnableCheckingButton
                this.arguments = Bundle().apply {
                    putInt(TRAIL_ID_KEY, trailId)
                }
            }
        }
    }
}
