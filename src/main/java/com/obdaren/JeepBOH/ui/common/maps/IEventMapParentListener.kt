/*
 * Callbacks an event map fragment sends its parent: marker taps by id, taps on empty map, drags,
 * visible-bounds changes and the attached fragment itself.
 */
package com.obdaren.JeepBOH.ui.common.maps

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker

interface IEventMapParentListener {
    fun onMapMarkerClicked(markerId: String, marker: Marker)
    fun onMapCoordinatesChanged(latLngBounds: LatLngBounds)
    fun onMapNoMarkerClicked()
    fun onMapDragged()
    fun onMapFragmentAttached(mapFragment: IEventMapFragment)
}
