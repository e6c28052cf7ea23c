/*
 * Same inputs as the event map fragment, but it reports to an IMapParentListener and can take a
 * bottom padding for the map.
 */
package com.obdaren.JeepBOH.ui.common.maps

import android.location.Location
import com.google.android.gms.maps.model.LatLng

interface IMapFragment {
    fun setYouAreHere(latLng: Location)
    fun setMarkers(markers: List<MapMarkerItem>)

    fun highlightSelectedMarker(id: String?)

    fun animateMapToLatLong(latLng: LatLng, zoom: Float)

    var data: List<MapMarkerItem>
    var usersLocation: Location?
    var mapListener: IMapParentListener?

    fun setMapBottomPadding( bottomPadding: Int)
}
