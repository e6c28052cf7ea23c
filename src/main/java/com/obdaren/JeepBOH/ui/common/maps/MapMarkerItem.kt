/*
 * A single map pin that the maps-utils clusterer can use as a ClusterItem; its id serves as both
 * title and snippet.
 */
package com.obdaren.JeepBOH.ui.common.maps

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class MapMarkerItem(
    val id: String,
    val lat: Double,
    val lng: Double,
    val distance: Int = 0,
    val clickable: Boolean = true,
    val zIndex: Float = 1f,
    val type: MarkerType? = null,
    val multiPinListIds: MultiPinListIds? = null
) : ClusterItem {
    /**
     * Builds a new LatLng from lat and lng on each call.
     */
    override fun getPosition(): LatLng {
        return LatLng(lat, lng)
    }

    override fun getTitle(): String? {
        return id
    }

    override fun getSnippet(): String? {
        return id.toString()
    }
}
