/*
 * Dialog that offers ways to reach one location: it reads longitude, latitude and an optional
 * address from its arguments, builds a DirectionsPresenter from them and forwards every button
 * click to it. The presenter calls back into this view to hide map buttons that no installed app
 * can open, to fill in the labels, to launch an ACTION_VIEW intent for a maps link or to copy text
 * to the clipboard. Missing coordinate arguments become empty strings. The clipboard result is
 * reported back to the presenter so it can pick a toast.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.directions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.DialogFragmentDirectionsBinding
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.util.SystemAlertUtil
import com.solbelia.internal.mvp.base.mvpr.MvprDialogFragment

import java.util.Locale

/**
 * Dialog allowing the user to chose how to get directions to a given lat/long location.
 *
 * The user can choose among Google Maps, Waze, manually copying the coordinates, or
 * manually copying the address (if available)
 */
class DirectionsDialogFragment :
    MvprDialogFragment<IDirectionsView, IDirectionsPresenter, IMainRouter, DialogFragmentDirectionsBinding>(), IDirectionsView, View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A frameless style with a transparent theme, so the window background set in
        // onInitialViewSetup is what shows behind the dialog content.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentCompat)
    }

    override fun onCreatePresenter(): IDirectionsPresenter {
        // Missing coordinates fall back to empty strings, but a missing address stays null so
        // setLocationData can later hide the address button.
        val longitude = arguments?.getString(LONG_KEY) ?: ""
        val latitude = arguments?.getString(LAT_KEY) ?: ""
        val address = arguments?.getString(ADDRESS_KEY)

        return DirectionsPresenter(longitude, latitude, address)
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentDirectionsBinding = DialogFragmentDirectionsBinding::inflate

    override fun onInitialViewSetup() {
        // Nothing is wired if the binding is not available; the fragment is the one click listener
        // for all buttons, and onClick tells them apart.
        viewBinding?.let { binding ->
            binding.imageDirectionsClose.setOnClickListener(this)
            binding.buttonDirectionsGoogle.setOnClickListener(this)
            binding.buttonDirectionsWaze.setOnClickListener(this)
            binding.buttonDirectionsDone.setOnClickListener(this)
            binding.buttonDirectionsCoordinates.setOnClickListener(this)
            binding.buttonDirectionsAddress.setOnClickListener(this)

            // Tints the whole dialog window with the blurry_black color resource.
            dialog?.window?.apply {
                setBackgroundDrawable(ColorDrawable(
                    ContextCompat.getColor(requireContext(),
                        R.color.blurry_black)))
            }
        }
    }

    /**
     * A null address hides the address button instead of leaving it with its layout text.
     */
    override fun setLocationData(latLong: String, address: String?) {
        viewBinding?.let { binding ->
            binding.buttonDirectionsCoordinates.text = latLong
            address?.let { binding.buttonDirectionsAddress.text = it}
                ?: run { binding.buttonDirectionsAddress.visibility = View.GONE }
        }
    }

    override fun close() {
        dismiss()
    }

    override fun getDirectionsOnWaze(directionsUrl: String) {
        getDirections(directionsUrl, R.string.missing_waze_error_title, R.string.missing_waze_error_body)
    }

    override fun getDirectionsOnGoogle(directionsUrl: String) {
        getDirections(directionsUrl, R.string.missing_map_error_title, R.string.missing_map_error_body)
    }

    override fun copyToClipboard(copy: String) {
        // If there is no context or the service is not a ClipboardManager, the cast yields null
        // and the presenter is told the copy failed.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.let { cb ->
            val clip = ClipData.newPlainText(getString(R.string.directions_clipboard_label), copy)
            cb.setPrimaryClip(clip)
            presenter.onDirectionsCopied(true)
        } ?: run {
            presenter.onDirectionsCopied(false)
        }
    }

    override fun showWazeButton(show: Boolean) {
        viewBinding?.buttonDirectionsWaze?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Both support checks share supportsIntent; only the URL passed in decides which app has to
     * answer it.
     */
    override fun supportsWaze(directionsUrl: String): Boolean = supportsIntent(directionsUrl)

    override fun showGoogleButton(show: Boolean) {
        viewBinding?.buttonDirectionsGoogle?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun supportsGoogleMaps(directionsUrl: String): Boolean = supportsIntent(directionsUrl)

    /**
     * Opens the URL with an ACTION_VIEW intent when an installed activity can handle it; otherwise
     * it shows an alert built from the given title and body string resources with one OK action.
     * With no activity attached it returns without doing anything.
     */
    private fun getDirections(directionsUrl: String, errorTitle: Int, errorBody: Int) {
        val uri = Uri.parse(directionsUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(activity?.packageManager ?: return) != null) {
            startActivity(intent)
        } else {
            // The OK label is uppercased with the device's default locale.
            val action = SystemAlertUtil.AlertAction(resources.getString(R.string.ok).uppercase(Locale.getDefault()))
            context?.let {
                SystemAlertUtil.displayAlert(it, resources.getString(errorTitle), resources.getString(errorBody), SystemAlertUtil.AlertActions(action));
            }
        }
    }

    private fun supportsIntent(directionsUrl: String): Boolean {
        val uri = Uri.parse(directionsUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Detached from an activity this returns false, so the presenter hides the matching
        // button.
        return intent.resolveActivity(activity?.packageManager ?: return false) != null
    }

    /**
     * The close icon and the Done button share the close path; a view not listed here, or a
     * missing binding, is ignored.
     */
    override fun onClick(view: View?) {
        viewBinding?.let { binding ->
            when (view) {
                binding.imageDirectionsClose,
                binding.buttonDirectionsDone -> presenter.onCloseClicked()
                binding.buttonDirectionsGoogle -> presenter.onGoogleMapsClicked()
                binding.buttonDirectionsWaze -> presenter.onWazeClicked()
                binding.buttonDirectionsCoordinates -> presenter.onCoordinatesClicked()
                binding.buttonDirectionsAddress -> presenter.onAddressClicked()
            }
        }
    }

    /**
     * onAttachRouter is called only when the hosting activity implements IMainRouter.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let { mainRouter ->
            presenter.onAttachRouter(mainRouter)
        }
    }

    companion object {
        const val TAG = "DirectionsDialogFragment"
        private const val LONG_KEY = "directions_long_key"
        private const val LAT_KEY = "directions_lat_key"
        private const val ADDRESS_KEY = "address_key"

        /**
         * The parameters come longitude first and latitude second, the same order as the presenter
         * constructor; the address key is written only when an address is given.
         */
        fun newInstance(long: String, lat: String, address: String?): DirectionsDialogFragment {
            val frag = DirectionsDialogFragment()
            val args = Bundle()
            args.putString(LONG_KEY, long)
            args.putString(LAT_KEY, lat)
            address?.let { args.putString(ADDRESS_KEY, address) }
            frag.arguments = args
            return frag
        }
    }
}
