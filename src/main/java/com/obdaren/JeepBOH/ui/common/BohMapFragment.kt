/*
 * A satellite map fragment that draws item markers, keeps one marker selected and reports map
 * events to a parent listener. onViewCreated requests the map, and onMapReady stores it, creates a
 * MarkerManager with one collection for item markers and one for the user's location, and wires
 * the click, drag and camera-idle listeners. Calls made before onMapReady leave the map untouched,
 * because the map and the collections are still null. makeMarkers matches markers to items by id,
 * and highlightSelectedMarker swaps icons taken from a cache keyed by type and selection.
 * onDestroyView drops every map reference so that the next onMapReady can rebuild them.
 */
package com.obdaren.JeepBOH.ui.common

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.maps.IMapFragment
import com.obdaren.JeepBOH.ui.common.maps.IMapParentListener
import com.obdaren.JeepBOH.ui.common.maps.MapMarkerItem
import com.obdaren.JeepBOH.ui.common.maps.MarkerType
import com.obdaren.JeepBOH.util.mapMarkerItem
import com.obdaren.JeepBOH.util.getMarkerIconFromResource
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

class BohMapFragment() : SupportMapFragment(), IMapFragment, OnMapReadyCallback {
	companion object {
		const val TAG = "BOH_MAP_FRAGMENT"
		const val MARKER_COLLECTION_NAME = "MARKER_COLLECTION"
		/**
		 * MAX_ZOOM is passed to setMinZoomPreference, so it is the lowest zoom the user can reach,
		 * and DEFAULT_ZOOM sits just above it.
		 */
		const val MAX_ZOOM = 2.8f
		const val DEFAULT_ZOOM = 2.9f
		/**
		 * These edges make the box that getBounds returns. For example, a camera target at
		 * latitude 10 lies south of 16, so returnToUS moves the camera back.
		 */
		const val NORTHERN_MAP_EDGE_LATITUDE = 72.0
		const val SOUTHERN_MAP_EDGE_LATITUDE = 16.0
		const val WESTERN_MAP_EDGE_LONGITUDE = -180.0
		const val EASTERN_MAP_EDGE_LONGITUDE = -64.0
		const val DEFAULT_LAT = 29.0
		const val DEFAULT_LNG = -97.0
		const val BOTTOM_PADDING = 25
		/**
		 * Animation times in milliseconds: 200 for navigateToSelectedPosition and 1500 for
		 * returnToUS.
		 */
		const val MS_CAM_TO_TARGET = 200
		const val DEFAULT_RETURN_ANIMATION_SPEED = 1500
	}

	override var mapListener: IMapParentListener? = null
	private var markerManager: MarkerManager? = null
	private var markerCollection: MarkerManager.Collection? = null
	private var userLocationCollection: MarkerManager.Collection? = null
	override var data: List<MapMarkerItem> = emptyList()
	/**
	 * Markers on the map, keyed by item id; makeMarkers keeps this map in step with the latest
	 * items, and centerOnMarker and highlightSelectedMarker look markers up here.
	 */
	private var mapMarkers: MutableMap<String, Marker> = HashMap()
	private var map: GoogleMap? = null
	/**
	 * The marker with this id is drawn with the selected icon at z-index 100, and makeMarkers
	 * reads it so that new or updated markers keep that state.
	 */
	private var currentlySelectedId: String? = null
	private var userLocationMarker: Marker? = null
	override var usersLocation: Location? = null
	/**
	 * Holds unselected icons keyed by type only, and only the MarkerOptions.icon extension uses
	 * it.
	 */
	private var cachedIcon = mutableMapOf<MarkerType, BitmapDescriptor>()
	/**
	 * Each type and selection pair is turned into a bitmap descriptor once per view; onDestroyView
	 * clears this cache.
	 */
	private val cachedIcons = mutableMapOf<Pair<MarkerType, Boolean>, BitmapDescriptor>()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The map arrives later in onMapReady, and until then map is null, so the map calls in
		// this class are skipped.
		getMapAsync(this)
	}

	override fun animateMapToLatLong(latLng: LatLng, zoom: Float) {
		map?.let {
			it.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(latLng, zoom)))
		}
	}

	override fun setMarkers(markers: List<MapMarkerItem>) {
		this.makeMarkers(markers)
	}

	override fun setMapBottomPadding(padding: Int) {
		map?.setPadding(0, 0, 0, padding)
	}

	override fun onMapReady(googleMap: GoogleMap) {
		map = googleMap
		// The map keeps only the last adapter it is given, so the adapter set further down
		// replaces this one.
		googleMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
			override fun getInfoWindow(p0: Marker): View {
				return LayoutInflater.from(requireContext()).inflate(R.layout.empty_infowindow, null)
			}
			override fun getInfoContents(p0: Marker): View? {
				return null
			}
		})
		markerManager = MarkerManager(googleMap)
		// Item markers go into their own collection so that their click handling stays apart from
		// the user-location marker.
		markerCollection = markerManager!!.newCollection(MARKER_COLLECTION_NAME)
		markerCollection?.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
			override fun getInfoContents(p0: Marker): View? {
				return null
			}

			override fun getInfoWindow(p0: Marker): View {
				return LayoutInflater.from(requireContext()).inflate(R.layout.empty_infowindow, null)
			}

		})
		// Each time the camera stops, returnToUS runs first and then the listener gets the visible
		// bounds; an animation started by returnToUS raises another idle event when it ends.
		googleMap.setOnCameraIdleListener {
			returnToUS()
			googleMap.projection.visibleRegion.latLngBounds.let {
				mapListener?.onMapCoordinatesChanged(it)
			}
		}
		googleMap.setMinZoomPreference(MAX_ZOOM)
		googleMap.uiSettings.isRotateGesturesEnabled = false

		googleMap.setOnMapClickListener {
			this@BohMapFragment.mapListener?.onMapNoMarkerClicked()
		}
		// Only user gestures count as a drag, so camera moves started in code do not call
		// onMapDragged.
		googleMap.setOnCameraMoveStartedListener { reason ->
			if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
				this@BohMapFragment.mapListener?.onMapDragged()
			}
		}

		googleMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
			override fun getInfoContents(p0: Marker): View? {
				return null
			}

			override fun getInfoWindow(p0: Marker): View? {
				return null
			}
		})

		googleMap.uiSettings.isMapToolbarEnabled = false
		googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE

		googleMap.setPadding(0,0,0, BOTTOM_PADDING)

		// Returning true consumes the click so the map skips its default handling, and a marker
		// whose mapMarkerItem is null triggers no listener call.
		markerCollection?.setOnMarkerClickListener { p0 ->
			if (p0.isInfoWindowShown) {
				p0.hideInfoWindow()
			}
			p0.mapMarkerItem?.let {
				mapListener?.onMapMarkerClicked(it.id, p0)
			}
			true
		}
		// This collection is unnamed and holds the user's position; tapping that marker only pans
		// the camera to it.
		userLocationCollection = markerManager?.newCollection()
		userLocationCollection?.setOnMarkerClickListener {
			googleMap.animateCamera(CameraUpdateFactory.newLatLng(it.position))
			true
		}

		// The parent is told about the map before the default camera move below runs.
		mapListener?.onMapReady(googleMap)
		// Default map zoom
		googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(LatLng(
			DEFAULT_LAT, DEFAULT_LNG), DEFAULT_ZOOM)))
	}

	override fun onDestroyView() {
		super.onDestroyView()
		userLocationMarker = null
		map = null
		mapMarkers.clear()
		markerCollection = null
		userLocationCollection = null
		markerManager = null
		cachedIcons.clear()
	}

	/**
	 * The marker is created once and after that only moved. Without the collection or a context,
	 * only usersLocation changes. Its z-index of 200 keeps it above a selected marker at 100.
	 */
	override fun setYouAreHere(location: Location) {
		usersLocation = location
		userLocationCollection?.let {
			val position = LatLng(location.latitude, location.longitude)
			if (userLocationMarker == null) {
			context?.let { ctx ->
				userLocationMarker = it.addMarker(
					MarkerOptions()
						.position(position)
						.anchor(0.5F, 0.5F)
						.icon(getMarkerIconFromResource(ctx, R.drawable.user_location_22))
						.zIndex(200f)
				)
			}
			} else {
				userLocationMarker?.position = position
			}
		}
	}

	/**
	 * An unknown or null id leaves the camera where it is.
	 */
	fun centerOnMarker(selectedId: String?) {
		val marker = mapMarkers[selectedId]
		if (marker != null) {
			map?.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
		}
	}

	// Creates, updates and removes markers to match the given items
	private fun makeMarkers(newItems: List<MapMarkerItem>) {
		// When ids repeat, the last item wins here; the loop further down visits both copies, so
		// the marker ends up tagged with the later one.
		val itemIds = mutableMapOf<String, MapMarkerItem>()
		newItems.forEach { item ->
			itemIds[item.id] = item
		}
		// Remove markers that are no longer present in the new data set
		mapMarkers.keys.toMutableSet().forEach { id ->
			if (!itemIds.containsKey(id)) {
				mapMarkers[id]?.remove()
				mapMarkers.remove(id)
			}
		}

		newItems.forEach { item ->
			val existingMarker = mapMarkers[item.id]
			val isSelected = item.id == currentlySelectedId
			if (existingMarker == null) {
				val markerOptions = MarkerOptions()
				markerOptions.position(LatLng(item.lat, item.lng))
				markerOptions.title(item.id)
				// The anchor sits at the bottom center, so the pin's tip rests on the coordinate.
				markerOptions.anchor(0.5F, 1F)
				markerOptions.zIndex(if (isSelected) 100f else item.zIndex)
				markerOptions.icon(getPinForType(item.type ?: MarkerType.UNKNOWN, isSelected))
				val marker = markerCollection?.addMarker(markerOptions)
				marker?.let { m ->
					m.tag = item
					mapMarkers[item.id] = m
				}
			} else {
				// The icon is swapped only when the type changes, for example TRAIL to
				// TRAIL_VISITED. A marker of the same type keeps its current icon, selected or
				// not.
				val currentType = (existingMarker.tag as? MapMarkerItem)?.type
				if (currentType != item.type) {
					existingMarker.setIcon(getPinForType(item.type ?: MarkerType.UNKNOWN, isSelected))
				}
				// A selected marker keeps z-index 100 instead of taking the item's value.
				if (!isSelected && existingMarker.zIndex != item.zIndex) {
					existingMarker.zIndex = item.zIndex
				}
				val position = LatLng(item.lat, item.lng)
				if (existingMarker.position != position) {
					existingMarker.position = position
				}
				// The tag is refreshed so that the type check and highlightSelectedMarker see the
				// latest item.
				existingMarker.tag = item
			}
		}
	}

	/**
	 * On a cache miss the drawable is converted once. A null result is not cached, so it is tried
	 * again on the next call. requireContext throws if the fragment is not attached.
	 */
	private fun getPinForType(markerType: MarkerType, isSelected: Boolean): BitmapDescriptor? {
		val key = markerType to isSelected
		if (cachedIcons.containsKey(key)) {
			return cachedIcons[key]
		}
		val drawableId = if (isSelected){
			getSelectedPinForType(markerType)
		}else{
			getUnSelectedPinForType(markerType)
		}
		val drawable = ContextCompat.getDrawable(requireContext(), drawableId)
		val icon = drawable?.toBitmapDescriptor()
		if (icon != null) {
			cachedIcons[key] = icon
		}
		return icon
	}

	/**
	 * Visited trail variants share one visited pin, and UNKNOWN falls back to the active trail
	 * pin.
	 */
	private fun getUnSelectedPinForType(item: MarkerType) : Int {
		return when(item){
			MarkerType.TRAIL -> R.drawable.marker_trail_active_icon
			MarkerType.EVENT -> R.drawable.ic_pin_on_map_event
			MarkerType.TRAIL_MINI -> R.drawable.marker_trail_passive_icon
			MarkerType.LIMITED_TRAIL -> R.drawable.ic_pin_on_map_limited_time
			MarkerType.DIGITAL_TRAIL -> R.drawable.marker_destination_blue_icon
			MarkerType.TRAIL_CHALLENGE -> R.drawable.ic_pin_on_map_challenge
			MarkerType.TRAIL_VISITED -> R.drawable.marker_trail_active_visited_icon
			MarkerType.EVENT_VISITED -> R.drawable.pin_completed
			MarkerType.LIMITED_TRAIL_VISITED,MarkerType.DIGITAL_TRAIL_VISITED -> R.drawable.marker_trail_active_visited_icon
			MarkerType.TRAIL_CHALLENGE_VISITED -> R.drawable.pin_completed
			MarkerType.UNKNOWN ->  R.drawable.marker_trail_active_icon
		}
	}

	private fun getSelectedPinForType(markerType: MarkerType) : Int {
		return  when(markerType){
			MarkerType.TRAIL -> R.drawable.marker_trail_active_selected
			MarkerType.EVENT -> R.drawable.ic_pin_on_map_event_selected
			// The selected state shows the same passive icon as the unselected one.
			MarkerType.TRAIL_MINI -> R.drawable.marker_trail_passive_icon // no selected state for these
			MarkerType.LIMITED_TRAIL -> R.drawable.ic_pin_on_map_limited_time_selected
			MarkerType.DIGITAL_TRAIL -> R.drawable.marker_destination_blue_selected
			MarkerType.TRAIL_CHALLENGE -> R.drawable.ic_pin_on_map_challenge_selected
			MarkerType.TRAIL_VISITED -> R.drawable.marker_trail_active_visited_selected
			MarkerType.EVENT_VISITED -> R.drawable.pin_completed_selected
			MarkerType.LIMITED_TRAIL_VISITED, MarkerType.DIGITAL_TRAIL_VISITED ->  R.drawable.marker_trail_active_visited_selected
			MarkerType.TRAIL_CHALLENGE_VISITED -> R.drawable.pin_completed_selected
			MarkerType.UNKNOWN ->  R.drawable.ic_pin_on_map_core_selected
		}
	}

	// Fly the camera to the selected position
	private fun navigateToSelectedPosition(
		cameraPosition: CameraPosition,
		doOnFinish: () -> Unit
	) {
		// doOnFinish runs only when the animation completes. A cancelled animation skips it, and
		// nothing happens while map is null.
		map?.animateCamera(
			CameraUpdateFactory.newCameraPosition(cameraPosition),
			MS_CAM_TO_TARGET,
			object : GoogleMap.CancelableCallback {
				override fun onCancel() {}

				override fun onFinish() {
					doOnFinish.invoke()
				}
			})
			}

	private fun getBounds(): LatLngBounds {
		val sw = LatLng(SOUTHERN_MAP_EDGE_LATITUDE, WESTERN_MAP_EDGE_LONGITUDE)
		val ne = LatLng(NORTHERN_MAP_EDGE_LATITUDE, EASTERN_MAP_EDGE_LONGITUDE)
		return LatLngBounds(sw, ne)
	}

	/**
	 * If the camera target lies outside getBounds, the camera animates back to the default center
	 * and zoom over 1500 ms. For example, longitude -50 is east of -64, so it triggers the return;
	 * a target inside the box changes nothing.
	 */
	private fun returnToUS() {
		// Sets the continent limitations on the map
		map?.let {
			val limit = getBounds()
			if (!limit.contains(it.cameraPosition.target)) {
				val latLngBounds = CameraUpdateFactory.newLatLngZoom(LatLng(DEFAULT_LAT, DEFAULT_LNG),
					DEFAULT_ZOOM)
				it.animateCamera(latLngBounds, DEFAULT_RETURN_ANIMATION_SPEED,
					object : GoogleMap.CancelableCallback {
						override fun onCancel() {
						}
						override fun onFinish() {
						}
					})
			}
		}
	}

	/**
	 * Selecting the same id again does nothing. The previous marker gets its unselected icon and
	 * its own z-index back, and the new one gets the selected icon at 100. Null only clears the
	 * selection. An id that has no marker yet is still recorded, so makeMarkers draws it as
	 * selected when it arrives.
	 */
	override fun highlightSelectedMarker(selectedId: String?) {
		if (currentlySelectedId == selectedId) {
			return
		}

		currentlySelectedId?.let { previousId ->
			val previousMarker = mapMarkers[previousId]
			(previousMarker?.tag as? MapMarkerItem)?.let { markerData ->
				val markerType = markerData.type ?: MarkerType.UNKNOWN
				previousMarker.setIcon(getPinForType(markerType, false))
				previousMarker.zIndex = markerData.zIndex
			}
		}

		if (selectedId != null) {
			val selectedMarker = mapMarkers[selectedId]
			(selectedMarker?.tag as? MapMarkerItem)?.let { markerData ->
				val markerType = markerData.type ?: MarkerType.UNKNOWN

				selectedMarker.setIcon(getPinForType(markerType, true))
				selectedMarker.zIndex = 100f
			}
		}

		currentlySelectedId = selectedId
	}

	/**
	 * This extension can only be called within this fragment. It caches unselected icons by type
	 * in cachedIcon, apart from cachedIcons, and passes a null icon on when the drawable cannot be
	 * loaded.
	 */
	fun MarkerOptions.icon(context: Context, type: MarkerType): MarkerOptions {
		if (this@BohMapFragment.cachedIcon[type] != null) {
			return this.icon(this@BohMapFragment.cachedIcon[type])
		}

		val icon = ContextCompat.getDrawable(
			context,
			getUnSelectedPinForType(type)
		)?.toBitmapDescriptor()
		if (icon != null) {
			this@BohMapFragment.cachedIcon[type] = icon
		}

		return this.icon(icon)
	}
}
