/*
 * Shows a satellite map with every gesture turned off, which callers can only move by calling
 * repositionCamera. When the map becomes ready, the fragment keeps the MapboxMap and loads the
 * style. After the style loads, it sets the logo and attribution margins and then notifies the
 * listener. Until the map is kept, camera moves do nothing. The MapView that the superclass
 * creates is kept so that it can be destroyed along with the fragment's view.
 */
package com.obdaren.JeepBOH.ui.common.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.SupportMapFragment

class BohMapFragmentSimple : SupportMapFragment(), IMapFragmentSimple {
    /**
     * Moves the camera at once, with no animation, to the given point and zoom. Only latitude and
     * longitude go into the target. While mapboxMap is still null, the safe call drops the
     * request.
     */
    override fun repositionCamera(latLng: LatLng, zoom: Float) {
        val newCameraPosition = CameraPosition.Builder()
            .target(
                LatLng(
                    latLng.latitude,
                    latLng.longitude
                )
            )
            .zoom(zoom.toDouble())
            .build()
        mapboxMap?.moveCamera(CameraUpdateFactory.newCameraPosition(newCameraPosition))
    }

    override var listener: IBohMapViewSimpleListener? = null
    private var mapView: MapView? = null
    private var mapboxMap: MapboxMap? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass builds the map view, and that view is kept as a MapView so onDestroyView
        // can reach it.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view != null)
            mapView = view as MapView
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView?.onDestroy()
    }

    /**
     * Multiplies by screen density, so 16 with density 2.0 gives 32. With no context the factor is
     * 0, and the margins become 0.
     */
    private fun toDp(px: Float) =
        px * (context?.resources?.displayMetrics?.density ?: 0.0f)

    /**
     * The map is stored before its style loads, so repositionCamera works from here on. The
     * listener is called only after the style has loaded.
     */
    override fun onMapReady(mapboxMap: MapboxMap) {
        mapboxMap.uiSettings.setAllGesturesEnabled(false)
        this.mapboxMap = mapboxMap
        mapboxMap.setStyle(MAP_STYLE) {
            val margins = toDp(MAP_VIEW_INSETS.toFloat()).toInt()
            mapboxMap.uiSettings.also {
                // Only the bottom margin changes, and the left, top and right margins keep their
                // current values.
                it.setLogoMargins(it.logoMarginLeft, it.logoMarginTop, it.logoMarginRight, margins)
                it.setAttributionMargins(
                    it.attributionMarginLeft,
                    it.attributionMarginTop,
                    it.attributionMarginRight,
                    margins
                )
                it.isRotateGesturesEnabled = false
            }
            listener?.onMapReady()
        }
    }

    companion object {
        private const val MAP_STYLE: String = "mapbox://styles/mapbox/satellite-v9"
        /**
         * Scaled by toDp before it is used as the bottom margin for the logo and attribution.
         */
        private const val MAP_VIEW_INSETS: Int = 16
    }
}
