/*
 * Builds Google Maps and Waze direction links from the coordinate strings once, at construction,
 * and answers the dialog's events with them. On attach it asks the view which links an installed
 * app can open, shows only those buttons and fills in the labels. Clicks then either hand a link
 * to the view to open or ask it to copy text, and the copy result comes back through
 * onDirectionsCopied to choose the toast.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.directions

import android.widget.Toast

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.util.MiscUtil
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

/**
 * Presenter for [IDirectionsView]
 *
 * @param longitude The longitude of the location to get directions to
 * @param latitude The latitude of the location to get directions to
 * @param address The address (if available) of the location
 */
class DirectionsPresenter(private val longitude: String, private val latitude: String,
                          private val address: String? = null) : MvprPresenter<IDirectionsView, IMainRouter>(), IDirectionsPresenter {

    /**
     * Both links put latitude before longitude: latitude "38.5" and longitude "-109.5" append
     * "38.5,-109.5" to the base URL.
     */
    private val googleDirectionsUrl = GOOGLE_BASE_URL + "$latitude,$longitude"
    private val wazeDirectionsUrl = WAZE_BASE_URL + "$latitude,$longitude"

    override fun onAttachView(originalView: IDirectionsView) {
        super.onAttachView(originalView)
        // The ?: false keeps a button hidden when the view is gone.
        view?.showGoogleButton(view?.supportsGoogleMaps(googleDirectionsUrl) ?: false)
        view?.showWazeButton(view?.supportsWaze(wazeDirectionsUrl) ?: false)
        view?.setLocationData(MiscUtil.prettyLatLong(latitude, longitude), address)
    }

    override fun onDirectionsCopied(copiedSuccesfully: Boolean) {
        router?.showToast(if (copiedSuccesfully) {
            R.string.directions_copied_success
        } else {
            R.string.directions_copied_failed
        }, Toast.LENGTH_SHORT)
    }

    override fun onCloseClicked() {
        view?.close()
    }

    override fun onGoogleMapsClicked() {
        view?.getDirectionsOnGoogle(googleDirectionsUrl)
    }

    override fun onAddressClicked() {
        // With no address an empty string is copied; setLocationData hides the address button in
        // that case.
        view?.copyToClipboard(address ?: "")
    }

    override fun onWazeClicked() {
        view?.getDirectionsOnWaze(wazeDirectionsUrl)
    }

    override fun onCoordinatesClicked() {
        // Copies the raw "lat,long" text, not the prettified label shown on the button.
        view?.copyToClipboard("$latitude,$longitude")
    }

    companion object {
        private const val GOOGLE_BASE_URL = "https://www.google.com/maps/dir/?api=1&destination="
        private const val WAZE_BASE_URL = "https://www.waze.com/ul?navigate=yes&zoom=8&ll="
    }
}
