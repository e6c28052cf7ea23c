/*
 * Commands the event map presenter can issue to its screen, beyond those of the connectivity view
 * it extends.
 */
package com.obdaren.JeepBOH.ui.main.events.map

import android.location.Location

import com.obdaren.JeepBOH.ui.common.IConnectivityView

interface IEventMapView : IConnectivityView {
    fun moveMapToLatLong(lat: Double, lng: Double, zoom: Float)
    fun updateUserLocation(userLocation: Location)
    fun showApiError()
    fun showBlurredScreenShot(show: Boolean)
    fun showCenterButton(show: Boolean)
    fun showNoEvents()
}
