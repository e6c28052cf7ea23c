/*
 * Lets callers move a map's camera and learn when it is ready.
 */
package com.obdaren.JeepBOH.ui.common.maps

import com.mapbox.mapboxsdk.geometry.LatLng

interface IMapFragmentSimple {
    fun repositionCamera(latLng: LatLng, zoom: Float)
    var listener: IBohMapViewSimpleListener?
}
