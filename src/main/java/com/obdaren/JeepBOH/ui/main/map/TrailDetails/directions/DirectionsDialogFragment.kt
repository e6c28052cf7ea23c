/*
 * Dialog that offers directions to a coordinate pair and an optional address: open them in Google
 * Maps or Waze, or copy the text. newInstance stores longitude, latitude and address in the
 * arguments, and onCreatePresenter reads them back into DirectionsPresenter. The presenter then
 * drives this view through setLocationData, the show and supports calls, getDirectionsOn* and
 * copyToClipboard. Clicks go through onClick to presenter methods. The presenter gets a router
 * only when the hosting activity implements IMainRouter.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.directions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.databinding.DialogFragmentDirectionsBinding
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.util.SystemAlertUtil
import java.util.Locale

class DirectionsDialogFragment
  : BaseDialogFragment<IDirectionsView, IDirectionsPresenter, IMainRouter, DialogFragmentDirectionsBinding>(),
    IDirectionsView,
    View.OnClickListener
{
  override fun onCreate(savedInstanceState: Bundle?)
  {
    super.onCreate(savedInstanceState)
    // Frameless, transparent style; the dim backdrop comes from the window background set in
    // onInitialViewSetup.
    setStyle(STYLE_NO_FRAME, R.style.TransparentCompat)
  }

  override fun onCreatePresenter(): IDirectionsPresenter
  {
    // Missing coordinate arguments become empty strings, while a missing address stays null, which
    // later hides the address button.
    val longitude = arguments?.getString(LONG_KEY).orEmpty()
    val latitude = arguments?.getString(LAT_KEY).orEmpty()
    val address = arguments?.getString(ADDRESS_KEY)

    return DirectionsPresenter(longitude, latitude, address)
  }

  override fun onCreateBinding(): (inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) -> DialogFragmentDirectionsBinding
  {
    return DialogFragmentDirectionsBinding::inflate
  }

  override fun onInitialViewSetup()
  {
    viewBinding?.apply {
      imageDirectionsClose.setOnClickListener(this@DirectionsDialogFragment)
      buttonDirectionsGoogle.setOnClickListener(this@DirectionsDialogFragment)
      buttonDirectionsWaze.setOnClickListener(this@DirectionsDialogFragment)
      buttonDirectionsDone.setOnClickListener(this@DirectionsDialogFragment)
      buttonDirectionsCoordinates.setOnClickListener(this@DirectionsDialogFragment)
      buttonDirectionsAddress.setOnClickListener(this@DirectionsDialogFragment)

      dialog?.window?.setBackgroundDrawable(
              ColorDrawable(ContextCompat.getColor(requireContext(), R.color.blurry_black)))
    }
  }

  override fun setLocationData(latLong: String, address: String?)
  {
    viewBinding?.apply {
      buttonDirectionsCoordinates.text = latLong
      // With no address, the button is hidden instead of keeping its layout text.
      if (address != null) buttonDirectionsAddress.text = address else buttonDirectionsAddress.visibility = View.GONE
    }
  }

  override fun close()
  {
    dismiss()
  }

  override fun getDirectionsOnWaze(directionsUrl: String)
  {
    getDirections(directionsUrl, R.string.missing_waze_error_title, R.string.missing_waze_error_body)
  }

  override fun getDirectionsOnGoogle(directionsUrl: String)
  {
    getDirections(directionsUrl, R.string.missing_map_error_title, R.string.missing_map_error_body)
  }

  override fun copyToClipboard(copy: String)
  {
    // The presenter is told whether the copy happened. A detached fragment or a missing clipboard
    // service reports false.
    val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

    clipboard?.let {
      it.setPrimaryClip(ClipData.newPlainText(getString(R.string.directions_clipboard_label), copy))
      presenter.onDirectionsCopied(true)
    } ?: presenter.onDirectionsCopied(false)
  }

  override fun showWazeButton(show: Boolean)
  {
    viewBinding?.buttonDirectionsWaze?.visibility = if (show) View.VISIBLE else View.GONE
  }

  // Both support checks resolve an ACTION_VIEW intent for the URL against installed apps, so the
  // presenter can hide buttons that no app could handle.
  override fun supportsWaze(directionsUrl: String): Boolean = supportsIntent(directionsUrl)

  override fun showGoogleButton(show: Boolean)
  {
    viewBinding?.buttonDirectionsGoogle?.visibility = if (show) View.VISIBLE else View.GONE
  }

  override fun supportsGoogleMaps(directionsUrl: String): Boolean = supportsIntent(directionsUrl)

  // Opens the URL with ACTION_VIEW when some app resolves it; otherwise it shows an alert with the
  // given title and body and a single OK action. It does nothing when the fragment has no
  // activity.
  private fun getDirections(directionsUrl: String, errorTitle: Int, errorBody: Int)
  {
    val uri = Uri.parse(directionsUrl)
    val mapIntent = Intent(Intent.ACTION_VIEW, uri)

    val packageManager = activity?.packageManager ?: return

    if (mapIntent.resolveActivity(packageManager) != null)
    {
      startActivity(mapIntent)
    }
    else
    {
      // The OK label is upper-cased with the device's default locale.
      val action = SystemAlertUtil.AlertAction(resources.getString(R.string.ok).uppercase(Locale.getDefault()))
      context?.let {
        SystemAlertUtil.displayAlert(it, resources.getString(errorTitle), resources.getString(errorBody), SystemAlertUtil.AlertActions(action))
      }
    }
  }

  private fun supportsIntent(directionsUrl: String): Boolean
  {
    val uri = Uri.parse(directionsUrl)
    val mapIntent = Intent(Intent.ACTION_VIEW, uri)

    // The result is false both when no app handles the intent and when there is no activity to get
    // a package manager from.
    return activity?.packageManager?.let { mapIntent.resolveActivity(it) } != null
  }

  override fun onClick(view: View)
  {
    viewBinding?.apply {
      // Views are matched against the bound views by equality. The close icon and the done button
      // both map to onCloseClicked.
      when (view)
      {
        imageDirectionsClose,
        buttonDirectionsDone -> presenter.onCloseClicked()
        buttonDirectionsGoogle -> presenter.onGoogleMapsClicked()
        buttonDirectionsWaze -> presenter.onWazeClicked()
        buttonDirectionsCoordinates -> presenter.onCoordinatesClicked()
        buttonDirectionsAddress -> presenter.onAddressClicked()
      }
    }
  }

  override fun onAttachRouterToPresenter()
  {
    (activity as? IMainRouter)?.let { presenter.onAttachRouter(it) }
  }

  companion object
  {
    const val TAG = "DirectionsDialogFragment"

    private const val LONG_KEY = "directions_long_key"
    private const val LAT_KEY = "directions_lat_key"
    private const val ADDRESS_KEY = "address_key"

    // The address key is only written when non-null, so onCreatePresenter reads null back and the
    // address button stays hidden.
    fun newInstance(long: String, lat: String, address: String?): DirectionsDialogFragment
    {
      return DirectionsDialogFragment().apply {
        arguments = Bundle().apply {
          putString(LONG_KEY, long)
          putString(LAT_KEY, lat)
          address?.let { putString(ADDRESS_KEY, it) }
        }
      }
    }
  }
}
