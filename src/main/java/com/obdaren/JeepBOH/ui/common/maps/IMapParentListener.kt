/*
 * Callbacks a map fragment sends its parent; unlike the event listener, it hands over the ready
 * GoogleMap instead of the attached fragment.
 */
package com.obdaren.JeepBOH.ui.common.maps

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker

interface IMapParentListener {
    fun onMapMarkerClicked(markerId: String, marker: Marker)
    fun onMapCoordinatesChanged(latLngBounds: LatLngBounds)
    fun onMapReady(googleMap: GoogleMap)
    fun onMapNoMarkerClicked()
    fun onMapDragged()
}
