/*
 * Calls the directions presenter makes on its view: checking whether a maps app can open a URL,
 * opening it, copying text, showing location data, toggling buttons and closing.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.directions

import com.solbelia.internal.mvp.base.IMvpView

interface IDirectionsView : IMvpView {
    fun copyToClipboard(copy: String)
    fun close()
    fun supportsGoogleMaps(directionsUrl: String): Boolean
    fun supportsWaze(directionsUrl: String): Boolean
    fun getDirectionsOnGoogle(directionsUrl: String)
    fun getDirectionsOnWaze(directionsUrl: String)
    fun setLocationData(latLong: String, address: String?)
    fun showGoogleButton(show: Boolean)
    fun showWazeButton(show: Boolean)
}
