/*
 * A dialog fragment that shows one trail's name, location and map and lets the user check in
 * there. The trail id travels in the arguments to the presenter built in onCreatePresenter, while
 * the success and button-restore callbacks live only in fields. The fragment tells the presenter
 * once the map is ready, and the presenter drives the screen through the ITrailCheckinView
 * methods. The MapView lifecycle forwarding in onResume, onPause, onDestroy and onLowMemory does
 * nothing until the map callback has stored the map reference.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailCheckin

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.databinding.DialogFragmentTrailCheckinBinding
import com.obdaren.JeepBOH.ui.common.LoadingDialogFragment
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.obdaren.JeepBOH.util.showTryAgainWithListeners
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.solbelia.internal.mvp.base.mvpr.MvprDialogFragment

class TrailCheckinDialogFragment :
    MvprDialogFragment<ITrailCheckinView, ITrailCheckinPresenter, IMainRouter, DialogFragmentTrailCheckinBinding>(),
    ITrailCheckinView, View.OnClickListener {
    companion object {
        private const val ANALYTICS_SCREEN_NAME = "Checkin"
        private const val TRAIL_ID_KEY = "trail_id_key"

        /**
         * onSuccess runs after a successful check-in, just before the dialog closes, and
         * reEnableCheckinButton runs whenever the dialog's view is torn down.
         */
        fun newInstance(
            onSuccess: () -> Unit,
            reEnableCheckinButton: () -> Unit,
            trailId: Int,
        ): TrailCheckinDialogFragment {
            val fragment = TrailCheckinDialogFragment()
            // Only the trail id is stored in arguments. The lambdas live in fields, so they are
            // null after the system recreates the fragment, which then closes at once.
            fragment.onSuccess = onSuccess
            fragment.reEnableCheckinButton = reEnableCheckinButton
            fragment.arguments = Bundle().apply {
                putInt(TRAIL_ID_KEY, trailId)
            }
            return fragment
        }
    }

    /**
     * Assigned only in the getMapAsync callback, so the lifecycle forwarding below skips the map
     * until then.
     */
    private var mapView: MapView? = null
    private var onSuccess:(() -> Unit)? = null
    /**
     * One loading dialog instance, shown and dismissed on the parent fragment manager by
     * showLoading.
     */
    private val loadingFragment = LoadingDialogFragment()
    private var reEnableCheckinButton: (() -> Unit)? = null
    /**
     * Bottom edge, in pixels, of the visible window frame, captured once during initial setup.
     */
    private var fragmentNormalHeight = 0

    /**
     * Returns null when the host activity is not an INavigationController.
     */
    override fun getAppSection(): String? {
        val navController = activity as? INavigationController
        return navController?.getCurrentAppSection()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here in onCreate, before the dialog is built, so that the frameless style and
        // theme apply.
        setStyle(STYLE_NO_FRAME,  R.style.BadgeOfHonor)
        // Saved state means the system recreated this dialog without its callbacks, so it closes
        // itself.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MapView needs the host to forward its lifecycle, starting with onCreate and the saved
        // state.
        viewBinding?.mapViewTrailCheckIn?.onCreate(savedInstanceState)
    }

    override fun onResume() {
        // The map is null before it is ready. The map callback resumes the map itself if this
        // method has already run.
        mapView?.onResume()
        super.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mapView?.onDestroy()
        mapView = null
        super.onDestroy()
    }

    override fun onLowMemory() {
        mapView?.onLowMemory()
        super.onLowMemory()
    }

    override fun onCreateBinding(): (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> DialogFragmentTrailCheckinBinding {
        // If no dialog exists yet, the safe calls skip this and the animation is not set.
        dialog?.window?.attributes?.windowAnimations = R.style.AnimationEnterExitFromBottom
        return DialogFragmentTrailCheckinBinding::inflate
    }

    override fun onInitialViewSetup() {

        val rect = Rect()

        // If view is null, rect stays at zero, so fragmentNormalHeight becomes 0.
        view?.getWindowVisibleDisplayFrame(rect)
        fragmentNormalHeight = rect.bottom

        viewBinding?.run {
            layoutTrailCheckinToolbar.textToolbarDialogTitle.text = resources.getString(R.string.trail_checkin_title)
            layoutTrailCheckinToolbar.buttonToolbarDialogCancel.setOnClickListener(this@TrailCheckinDialogFragment)
            trailCheckinButton.setOnClickListener(this@TrailCheckinDialogFragment)
            // The page load is recorded with an empty section when the activity is not an
            // INavigationController.
            AnalyticsUtil.trackPageLoad(
                ANALYTICS_SCREEN_NAME,
                (activity as? INavigationController)?.getCurrentAppSection() ?: ""
            )
            mapViewTrailCheckIn.getMapAsync {
                this@TrailCheckinDialogFragment.mapView = this.mapViewTrailCheckIn
                // Covers a map that becomes ready after onResume, which skipped it because mapView
                // was still null.
                if (this@TrailCheckinDialogFragment.isResumed) {
                    this.mapViewTrailCheckIn.onResume()
                }
                presenter.onMapReady()
            }
        }
    }

    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    override fun onDestroyView() {
        // Runs on every teardown, whether the dialog closes through cancel, success or recreation.
        reEnableCheckinButton?.invoke()
        super.onDestroyView()
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            loadingFragment.show(parentFragmentManager, "LoadingDialogFragment")
        } else {
            loadingFragment.dismiss()
        }
    }

    override fun showTryAgainError(error: ErrorBodyResponse?) {
        showTryAgainWithListeners(
            error?.message,
            { presenter.checkIn() }
        )
    }

    override fun onCreatePresenter(): ITrailCheckinPresenter {
        // The trail id falls back to -1 when the arguments or the key are missing.
        return TrailCheckinPresenter(
            BadgeOfHonorApp.instance.dataManager,arguments?.getInt(
                TRAIL_ID_KEY,
                -1
            ) ?: -1
            )
    }

    override fun setTrailLocation(latitude: Double, longitude: Double) {
        viewBinding?.mapViewTrailCheckIn?.getMapAsync {
            // Zoom level 14 centred on the trail. The empty click listener makes taps on the map
            // do nothing.
            it.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 14f))
            it.uiSettings.isMapToolbarEnabled = false
            it.setOnMapClickListener { /** DO NOTHING */ }
        }
        // Runs at once, without waiting for the camera move inside the async callback above.
        viewBinding?.trailCheckinMapOverlay?.visibility = View.GONE
    }

    override fun dismissView() {
        // The callback is null after recreation, so in that case the dialog only closes.
        onSuccess?.invoke()
        dismiss()
    }

    override fun onClick(view: View?) {
        viewBinding?.run {
            // The clicked view is matched by identity against the two views registered in
            // onInitialViewSetup.
            if (view == layoutTrailCheckinToolbar.buttonToolbarDialogCancel) {
                dismiss()
            } else if (view == trailCheckinButton) {
                presenter.checkIn()
            }
        }
    }

    override fun hydrateTrailInfo(title: String?, location: String?) {
        viewBinding?.run {
            // A null title or location leaves the text empty.
            trailCheckinHeader.text = title
            trailCheckinSubheader.text = location
        }
    }
}
