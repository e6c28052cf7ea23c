/*
 * Declares what the directions presenter can ask the dialog to do: check which map links an app
 * can open and show or hide those buttons, fill in labels, open a link, copy text or close.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.directions

import com.solbelia.internal.mvp.base.IMvpView

/**
 * Component for showing Directions Choose dialog
 */
interface IDirectionsView : IMvpView {
    fun close()
    fun copyToClipboard(copy: String)
    fun getDirectionsOnGoogle(directionsUrl: String)
    fun getDirectionsOnWaze(directionsUrl: String)
    fun setLocationData(latLong: String, address: String?)
    fun showGoogleButton(show: Boolean)
    fun showWazeButton(show: Boolean)
    fun supportsGoogleMaps(directionsUrl: String): Boolean
    fun supportsWaze(directionsUrl: String): Boolean
}
