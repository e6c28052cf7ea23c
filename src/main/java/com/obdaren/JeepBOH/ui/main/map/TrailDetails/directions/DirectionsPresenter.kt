/*
 * Builds Google Maps and Waze direction URLs from the given coordinates and passes the screen's
 * events on to the view or router. On attach it asks the view whether each app can handle its URL,
 * shows or hides the matching button, and fills in the formatted coordinates and address. Clicks
 * hand a URL or some text to the view, and the view reports the copy result back, which becomes a
 * toast through the router.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.directions

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.util.MiscUtil
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class DirectionsPresenter(private val longitude: String,
                          private val latitude: String,
                          private val address:String?=null)
    : MvprPresenter<IDirectionsView, IMainRouter>(), IDirectionsPresenter {

    companion object {
        private const val GOOGLE_BASE_URL = "https://www.google.com/maps/dir/?api=1&destination="
        private const val WAZE_BASE_URL = "https://www.waze.com/ul?navigate=yes&zoom=8&ll="
    }


    /**
     * Both URLs put latitude before longitude: latitude "34.1" and longitude "-118.2" give
     * "...destination=34.1,-118.2".
     */
    private val googleDirectionsUrl = "$GOOGLE_BASE_URL$latitude,$longitude"
    private val wazeDirectionsUrl = "$WAZE_BASE_URL$latitude,$longitude"

    override fun onAttachView(attachedView: IDirectionsView) {
        super.onAttachView(attachedView)

        // The `== true` check turns a null answer from a missing view into false, so the button is
        // hidden.
        view?.showGoogleButton(view?.supportsGoogleMaps(googleDirectionsUrl) == true)
        view?.showWazeButton(view?.supportsWaze(wazeDirectionsUrl) == true)
        view?.setLocationData(MiscUtil.prettyLatLong(latitude, longitude), address)
    }

    override fun onDirectionsCopied(copiedSuccesfully: Boolean) {
        router?.showToast(when(copiedSuccesfully) {
            true -> R.string.directions_copied_success
            else -> R.string.directions_copied_failed
        }, 0)
    }

    override fun onCloseClicked() {
        view?.close()
    }

    override fun onGoogleMapsClicked() {
        view?.getDirectionsOnGoogle(googleDirectionsUrl)
    }

    override fun onAddressClicked() {
        // With no address, an empty string is copied.
        view?.copyToClipboard(address ?: "")
    }

    override fun onWazeClicked() {
        view?.getDirectionsOnWaze(wazeDirectionsUrl)
    }

    override fun onCoordinatesClicked() {
        view?.copyToClipboard("$latitude,$longitude")
    }
}
