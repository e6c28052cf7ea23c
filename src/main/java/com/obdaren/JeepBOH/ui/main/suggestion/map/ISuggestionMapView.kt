/*
 * Calls a presenter makes on the suggestion map: pass the user's location, move the camera, or
 * center on a pin.
 */
package com.obdaren.JeepBOH.ui.main.suggestion.map

import android.location.Location
import com.solbelia.internal.mvp.base.IMvpView

interface ISuggestionMapView : IMvpView {
    fun setUserLocation(location: Location)
    fun centerMapOnLocation(lat: Double, lng: Double, zoomLevel: Float)
    fun setPinLocation(lat: Double?, lng: Double?)
}
