/*
 * Contract a map fragment offers its parent: markers, the user's location and camera moves go in,
 * and callbacks go out through mapListener.
 */
package com.obdaren.JeepBOH.ui.common.maps

import android.location.Location
import com.google.android.gms.maps.model.LatLng

interface IEventMapFragment {
    fun setYouAreHere(latLng: Location)
    fun setMarkers(markers: List<MapMarkerItem>)
    fun highlightSelectedMarker(id: String?)

    fun animateMapToLatLong(latLng: LatLng, zoom: Float)

    var data: List<MapMarkerItem>
    var usersLocation: Location?
    var mapListener: IEventMapParentListener?
}
