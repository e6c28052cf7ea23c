/*
 * Shows map items as markers on a satellite Google Map kept within a fixed box, and reports camera
 * moves, drags and clicks to the parent fragment. onAttach binds the parent as mapListener, and
 * onViewCreated resets state and requests the map. onMapReady then builds the MarkerManager
 * collection, installs listeners, sets the start camera and draws any buffered markers. setMarkers
 * either buffers a list or passes it to makeMarkers, which diffs it against mapMarkers by item id.
 * highlightSelectedMarker and makeMarkers share currentlySelectedId to pick selected icons and
 * z-order, and getPinForType caches the icons.
 */
package com.obdaren.JeepBOH.ui.common

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.maps.IEventMapFragment
import com.obdaren.JeepBOH.ui.common.maps.IEventMapParentListener
import com.obdaren.JeepBOH.ui.common.maps.MapMarkerItem
import com.obdaren.JeepBOH.ui.common.maps.MarkerType
import com.obdaren.JeepBOH.util.mapMarkerItem
import com.obdaren.JeepBOH.util.getMarkerIconFromResource
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.collections.MarkerManager
import com.obdaren.JeepBOH.ui.common.maps.toBitmapDescriptor

/**
 * Hosts the map and is also its own OnMapReadyCallback; all events leave through mapListener.
 */
class BohEventMapFragment : SupportMapFragment(), IEventMapFragment, OnMapReadyCallback {

    /**
     * DEFAULT_LAT, DEFAULT_LNG and DEFAULT_ZOOM are the start and return camera; the four edge
     * values form the box returnToUS checks; MS_CAM_TO_TARGET and DEFAULT_RETURN_ANIMATION_SPEED
     * are passed to animateCamera as milliseconds.
     */
    companion object {
        const val MARKER_COLLECTION_NAME = "MARKER_COLLECTION"
        const val DEFAULT_ZOOM = 2.9F
        const val NORTHERN_MAP_EDGE_LATITUDE = 72.0
        const val WESTERN_MAP_EDGE_LONGITUDE = -180.0
        const val SOUTHERN_MAP_EDGE_LATITUDE = 16.0
        const val EASTERN_MAP_EDGE_LONGITUDE = -64.0
        const val DEFAULT_LAT = 29.0
        const val DEFAULT_LNG = -97.0
        /**
         * Applied as the minimum zoom preference, so the user cannot zoom out past 2.8, while the
         * default camera at 2.9 stays inside that limit.
         */
        const val MAX_ZOOM = 2.8F
        const val MS_CAM_TO_TARGET = 200
        const val BOTTOM_PADDING = 25
        const val DEFAULT_RETURN_ANIMATION_SPEED = 1500
    }

    /**
     * Set in onAttach and cleared in onDetach; every use is a safe call, so events arriving after
     * detach are dropped.
     */
    override var mapListener: IEventMapParentListener? = null

    private var googleMap: GoogleMap? = null
    private var markerManager: MarkerManager? = null
    private var markerCollection: MarkerManager.Collection? = null

    /**
     * Latest list from setMarkers before the map is ready; a later call overwrites an earlier one,
     * and onMapReady draws and clears it.
     */
    private var pendingMarkers: List<MapMarkerItem>? = null

    /**
     * Read once in onMapReady; assigning it afterwards adds no marker unless setYouAreHere is
     * called.
     */
    override var usersLocation: Location? = null

    override var data: List<MapMarkerItem> = listOf()

    /**
     * Item id to live marker, kept in step with the latest list by makeMarkers and used for
     * lookups by selection and centering.
     */
    private var mapMarkers = mutableMapOf<String, Marker>()

    /**
     * All map state is reset because a recreated view gets a new GoogleMap, and markers or a
     * selection from the old map must not carry over.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapListener?.onMapFragmentAttached(this)

        googleMap = null
        markerManager = null
        markerCollection = null
        pendingMarkers = null
        mapMarkers.clear()
        currentlySelectedId = null

        // onMapReady runs later, so setMarkers calls made in between are buffered in
        // pendingMarkers.
        getMapAsync(this)
    }

    /**
     * Throws IllegalStateException when the parent fragment does not implement the listener,
     * including when there is no parent fragment at all.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (parentFragment is IEventMapParentListener) {
            mapListener = parentFragment as IEventMapParentListener
        } else {
            throw IllegalStateException("Parent fragment must implement IEventMapParentListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mapListener = null
    }

    /**
     * Does nothing before the map is ready; unlike setMarkers, the request is not buffered.
     */
    override fun animateMapToLatLong(latLng: LatLng, zoom: Float) {
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(latLng, zoom)))
    }

    /**
     * Drawing needs both the map and the collection, and both are set together in onMapReady.
     */
    override fun setMarkers(markers: List<MapMarkerItem>) {
        if (googleMap == null || markerCollection == null) {
            pendingMarkers = markers
        } else {
            makeMarkers(markers)
        }
    }

    /**
     * The collection must exist before its adapter and click listener are set, and buffered
     * markers are drawn last, after the listeners and start camera are in place.
     */
    override fun onMapReady(freshGoogleMap: GoogleMap) {
        googleMap = freshGoogleMap
        markerManager = MarkerManager(freshGoogleMap)
        markerCollection = markerManager?.newCollection(MARKER_COLLECTION_NAME)

        // Returning an inflated empty layout from getInfoWindow replaces the default window for
        // this collection's markers, so getInfoContents is not consulted.
        val infoWindowAdapter = object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {
                return LayoutInflater.from(requireContext()).inflate(R.layout.empty_infowindow, null)
            }

            override fun getInfoContents(marker: Marker): View? = null
        }

        markerCollection?.setInfoWindowAdapter(infoWindowAdapter)

        // notify parent of current visible region
        val initialBounds: LatLngBounds = freshGoogleMap.projection.visibleRegion.latLngBounds
        if (mapListener != null) {
            mapListener?.onMapCoordinatesChanged(initialBounds)
        }

        // On every camera stop, the camera first snaps back if its target left the box, then the
        // visible bounds are reported; the snap animation ends in another idle event that reports
        // the corrected bounds.
        freshGoogleMap.setOnCameraIdleListener {
            returnToUS()
            val bounds: LatLngBounds = freshGoogleMap.projection.visibleRegion.latLngBounds
            if (mapListener != null) {
                mapListener?.onMapCoordinatesChanged(bounds)
            }
        }

        freshGoogleMap.setMinZoomPreference(MAX_ZOOM)
        freshGoogleMap.uiSettings.isRotateGesturesEnabled = false

        freshGoogleMap.setOnMapClickListener {
            mapListener?.onMapNoMarkerClicked()
        }


        // Only user gestures count as drags; programmatic moves such as centerOnMarker or
        // returnToUS do not call onMapDragged.
        googleMap?.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                mapListener?.onMapDragged()
            }
        }

        googleMap?.uiSettings?.isMapToolbarEnabled = false
        googleMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE

        googleMap?.setPadding(0, 0, 0, BOTTOM_PADDING)
        // Returning true consumes the click, so the map's default centering and info window do not
        // run; markers with no mapMarkerItem are ignored.
        markerCollection?.setOnMarkerClickListener { marker ->
            if (marker.isInfoWindowShown) {
                marker.hideInfoWindow()
            }
            marker.mapMarkerItem?.let { item ->
                mapListener?.onMapMarkerClicked(item.id, marker)
            }
            true
        }

        // This marker goes straight onto the map, not the collection, so makeMarkers never removes
        // it and the collection click listener does not see it.
        usersLocation?.let { setYouAreHere(it) }

        // Moves without animation; the idle listener set above then reports the bounds of this
        // start view.
        freshGoogleMap.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.fromLatLngZoom(LatLng(DEFAULT_LAT, DEFAULT_LNG), DEFAULT_ZOOM)
            )
        )

        pendingMarkers?.let {
            makeMarkers(it)
            pendingMarkers = null
        }
    }

    /**
     * The 0.5 anchor centers the icon on the location; nothing happens when there is no context or
     * no map yet.
     */
    override fun setYouAreHere(location: Location) {
        val latLng = LatLng(location.latitude, location.longitude)
        context?.let { ctx ->
            googleMap?.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .anchor(0.5f, 0.5f)
                    .icon(getMarkerIconFromResource(ctx, R.drawable.user_location_22))
            )
        }
    }

    /**
     * Pans while keeping the current zoom; a null or unknown id does nothing.
     */
    fun centerOnMarker(selectedId: String?) {
        mapMarkers[selectedId]?.let { marker ->
            googleMap?.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
        }
    }

    /**
     * Diffs instead of clearing: ids missing from newItems are removed from the map and
     * mapMarkers, new ids get markers, and existing ones are updated in place. With duplicate ids,
     * the first item creates the marker and later ones update it.
     */
    private fun makeMarkers(newItems: List<MapMarkerItem>) {
        val newIds = newItems.associateBy { it.id }

        // Iterates over a copy of the keys so removing entries does not disturb the loop.
        val existingIds = mapMarkers.keys.toMutableSet()
        for (id in existingIds) {
            if (!newIds.containsKey(id)) {
                mapMarkers.remove(id)?.remove()
            }
        }

        for (item in newItems) {
            val existing = mapMarkers[item.id]
            val isSelected = item.id == currentlySelectedId
            if (existing == null) {
                val markerOptions = MarkerOptions()
                markerOptions.position(LatLng(item.lat, item.lng))
                // A selected item gets zIndex 100 so it draws above the rest, the same value
                // highlightSelectedMarker uses.
                markerOptions.zIndex(if (isSelected) 100f else item.zIndex)
                markerOptions.icon(getPinForType(item.type ?: MarkerType.UNKNOWN, isSelected))

                // A null collection means the item is neither drawn nor tracked.
                val newMarker = markerCollection?.addMarker(markerOptions)
                newMarker?.let {
                    it.tag = item
                    mapMarkers[item.id] = it
                }
            } else {
                // Change is detected from the type in the previous tag, not from the icon itself;
                // icon swaps caused by selection come from highlightSelectedMarker.
                val existingTag = existing.tag as? MapMarkerItem
                val existingType = existingTag?.type

                val typeChanged = existingType != item.type
                if (typeChanged) {
                    existing.setIcon(getPinForType(item.type ?: MarkerType.UNKNOWN, isSelected))
                }
                val targetZIndex = if (isSelected) 100f else item.zIndex
                if (existing.zIndex != targetZIndex) {
                    existing.zIndex = targetZIndex
                }
                val newPosition = LatLng(item.lat, item.lng)
                if (existing.position != newPosition) {
                    existing.position = newPosition
                }
                // The tag is replaced so later diffs, clicks and highlighting see the newest item.
                existing.tag = item
            }
        }
    }

    /**
     * Keyed by type and selection state; a null descriptor is not stored, so a failed drawable
     * lookup is retried on the next call.
     */
    private val cachedIcons = mutableMapOf<Pair<MarkerType, Boolean>, BitmapDescriptor?>()

    private fun getPinForType(type: MarkerType, isSelected: Boolean): BitmapDescriptor? {
        val key = Pair(type, isSelected)
        if (cachedIcons.containsKey(key)) return cachedIcons[key]

        val resId = if (isSelected) getSelectedPinForType(type) else getUnSelectedPinForType(type)
        // requireContext throws if the fragment is not attached.
        val descriptor = ContextCompat.getDrawable(requireContext(), resId)?.toBitmapDescriptor()

        if (descriptor != null) cachedIcons[key] = descriptor
        return descriptor
    }

    /**
     * doOnFinish runs only when the animation completes; if a gesture or another animation cancels
     * it, doOnFinish is skipped.
     */
    private fun navigateToSelectedPosition(cameraPosition: CameraPosition, doOnFinish: () -> Unit) {
        googleMap?.animateCamera(
            CameraUpdateFactory.newCameraPosition(cameraPosition),
            MS_CAM_TO_TARGET,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    doOnFinish()
                }

                override fun onCancel() {
                }
            }
        )
    }

    /**
     * Southwest corner (16, -180) and northeast corner (72, -64).
     */
    private fun getBounds(): LatLngBounds {
        return LatLngBounds(
            //SouthWest
            LatLng(SOUTHERN_MAP_EDGE_LATITUDE, WESTERN_MAP_EDGE_LONGITUDE),
            //NorthEast
            LatLng(NORTHERN_MAP_EDGE_LATITUDE, EASTERN_MAP_EDGE_LONGITUDE)
        )
    }

    /**
     * Example: a target at latitude 10 is south of 16, so the camera animates over 1500 ms back to
     * (29, -97) at zoom 2.9; a target at (40, -100) is inside the box and nothing happens.
     */
    private fun returnToUS() {
        if (googleMap != null) {
            val bounds: LatLngBounds = getBounds()
            val currentPosition: LatLng = googleMap!!.cameraPosition.target
            if (!bounds.contains(currentPosition)) {
                val cameraUpdate: CameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    LatLng(DEFAULT_LAT, DEFAULT_LNG),
                    DEFAULT_ZOOM
                )
                googleMap!!.animateCamera(
                    cameraUpdate,
                    DEFAULT_RETURN_ANIMATION_SPEED,
                    object : GoogleMap.CancelableCallback {
                        override fun onCancel() {}
                        override fun onFinish() {}
                    })
            }
        }
    }

    /**
     * Selected item id or null; makeMarkers reads it when styling new or updated markers.
     */
    private var currentlySelectedId: String? = null

    /**
     * Acts only on a change: the previous marker gets its unselected icon and its item's zIndex
     * back, and the new one gets the selected icon and zIndex 100. An id with no marker yet is
     * still stored, so makeMarkers styles that marker when it is created.
     */
    override fun highlightSelectedMarker(selectedId: String?) {
        if (currentlySelectedId != selectedId) {
            val previousSelected = currentlySelectedId
            currentlySelectedId = selectedId

            if (previousSelected != null) {
                mapMarkers[previousSelected]?.let { pm ->
                    (pm.tag as? MapMarkerItem)?.let {
                        val t = it.type ?: MarkerType.UNKNOWN
                        pm.setIcon(getPinForType(t, false))
                        pm.zIndex = it.zIndex
                    }
                }
            }

            if (selectedId != null) {
                mapMarkers[selectedId]?.let { pm ->
                    (pm.tag as? MapMarkerItem)?.let {
                        val t = it.type ?: MarkerType.UNKNOWN
                        pm.setIcon(getPinForType(t, isSelected = true))
                        pm.zIndex = 100f
                    }
                }
            }
        }
    }


    /**
     * The when is exhaustive, so a new MarkerType needs a branch here; several visited types share
     * one drawable, and UNKNOWN reuses the TRAIL drawable.
     */
    private fun getUnSelectedPinForType(itm: MarkerType): Int {
        return when (itm) {
            MarkerType.TRAIL -> R.drawable.marker_trail_active_icon
            MarkerType.EVENT -> R.drawable.ic_pin_on_map_event
            MarkerType.TRAIL_MINI -> R.drawable.marker_trail_passive_icon
            MarkerType.LIMITED_TRAIL -> R.drawable.ic_pin_on_map_limited_time
            MarkerType.DIGITAL_TRAIL -> R.drawable.marker_destination_blue_icon
            MarkerType.TRAIL_CHALLENGE -> R.drawable.ic_pin_on_map_challenge
            MarkerType.TRAIL_VISITED -> R.drawable.marker_trail_active_visited_icon
            MarkerType.EVENT_VISITED -> R.drawable.pin_completed
            MarkerType.LIMITED_TRAIL_VISITED -> R.drawable.marker_trail_active_visited_icon
            MarkerType.DIGITAL_TRAIL_VISITED -> R.drawable.marker_trail_active_visited_icon
            MarkerType.TRAIL_CHALLENGE_VISITED -> R.drawable.pin_completed
            MarkerType.UNKNOWN -> R.drawable.marker_trail_active_icon
        }
    }

    /**
     * TRAIL_MINI uses the same drawable as when unselected, so selecting it does not change its
     * look.
     */
    private fun getSelectedPinForType(markerType: MarkerType): Int {
        return when (markerType) {
            MarkerType.TRAIL -> R.drawable.marker_trail_active_selected
            MarkerType.EVENT -> R.drawable.ic_pin_on_map_event_selected
            MarkerType.TRAIL_MINI -> R.drawable.marker_trail_passive_icon
            MarkerType.LIMITED_TRAIL -> R.drawable.ic_pin_on_map_limited_time_selected
            MarkerType.DIGITAL_TRAIL -> R.drawable.marker_destination_blue_selected
            MarkerType.TRAIL_CHALLENGE -> R.drawable.ic_pin_on_map_challenge_selected
            MarkerType.TRAIL_VISITED -> R.drawable.marker_trail_active_visited_selected
            MarkerType.EVENT_VISITED -> R.drawable.pin_completed_selected
            MarkerType.LIMITED_TRAIL_VISITED -> R.drawable.marker_trail_active_visited_selected
            MarkerType.DIGITAL_TRAIL_VISITED -> R.drawable.marker_trail_active_visited_selected
            MarkerType.TRAIL_CHALLENGE_VISITED -> R.drawable.pin_completed_selected
            MarkerType.UNKNOWN -> R.drawable.ic_pin_on_map_core_selected
        }
    }
}
