/*
 * Lets the user pick a point by panning a Google map under a fixed pin image, then returns that
 * point's latitude and longitude to the parent fragment manager as a fragment result.
 * onViewCreated embeds a SupportMapFragment and holds the enter transition until onMapReady has
 * set up the map. The presenter's user location can arrive before or after the map is ready. It is
 * cached in userLocation, and whichever of setUserLocation or onMapReady runs later adds the
 * marker, guarded by isUserMarkerAddedToMap. Camera calls go through the nullable map field, so
 * they do nothing before onMapReady or after onDestroyView.
 */
package com.obdaren.JeepBOH.ui.main.suggestion.map

import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.FragmentSuggestionMapBinding
import com.obdaren.JeepBOH.ui.main.suggestion.ITrailSuggestionRouter
import com.obdaren.JeepBOH.util.getMarkerIconFromResource
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.solbelia.internal.mvp.base.mvpr.MvprFragment

class SuggestionMapFragment : MvprFragment<ISuggestionMapView, ISuggestionMapPresenter<ISuggestionMapView, ITrailSuggestionRouter>, ITrailSuggestionRouter, FragmentSuggestionMapBinding>(), ISuggestionMapView, OnMapReadyCallback {
    companion object {
        const val TAG = "SuggestionMapFragment"
        const val MAP_RESULT_KEY = "MAP_RESULT_KEY"
        const val RESULT_PIN_LAT_KEY = "RESULT_PIN_LAT_KEY"
        const val RESULT_PIN_LNG_KEY = "RESULT_PIN_LNG_KEY"
        private const val DEFAULT_SUGGESTION_ZOOM = 16f
        private const val DEFAULT_USER_ZOOM = 11f
    }
    /**
     * Set by onMapReady and cleared by onDestroyView; setUserLocation reads it to decide whether
     * the marker can be drawn now or must wait.
     */
    private var isMapReady = false;
    private var map: GoogleMap? = null
    /**
     * Last location from the presenter, kept so onMapReady and setPinLocation can use it after it
     * arrives.
     */
    private var userLocation: LatLng? = null
    /**
     * Stops the user marker from being added twice when both setUserLocation and onMapReady see a
     * location; reset with the view so a new map gets its own marker.
     */
    private var isUserMarkerAddedToMap = false

    /**
     * A router is attached only when the host activity implements ITrailSuggestionRouter;
     * otherwise the presenter never starts its location lookup, because that lookup runs on
     * attach.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? ITrailSuggestionRouter)?.let { router ->
            presenter.onAttachRouter(router)
        }
    }

    override fun onCreateBinding(): (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentSuggestionMapBinding {
        return FragmentSuggestionMapBinding::inflate
    }

    override fun onInitialViewSetup() {}

    override fun onCreatePresenter(): ISuggestionMapPresenter<ISuggestionMapView, ITrailSuggestionRouter> {
        return SuggestionMapPresenter(BadgeOfHonorApp.instance.dataManager)
    }

    override fun setUserLocation(location: Location) {
        val userLocation = LatLng(location.latitude, location.longitude)
        this.userLocation = userLocation
        // If the map is not ready, the location stays cached and onMapReady adds the marker later.
        if(isMapReady && !isUserMarkerAddedToMap) {
            addUserLocationToMap(userLocation)
            isUserMarkerAddedToMap = true
        }
    }

    override fun centerMapOnLocation(lat: Double, lng: Double, zoomLevel: Float) {
        val location = LatLng(lat, lng)
        // Does nothing while map is null, so calls made before onMapReady are dropped.
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, zoomLevel))
    }

    /**
     * Chooses the camera target in order: the given pin when both coordinates are non-null, else
     * the cached user location at user zoom, else the fixed fallback point. For example, lat 40.0
     * with lng null skips the pin and falls through to the user location.
     */
    override fun setPinLocation(lat: Double?, lng: Double?) {
        if (lat != null && lng != null) {
            val suggestedLocation = LatLng(lat, lng)
            centerMapOnLocation(suggestedLocation.latitude, suggestedLocation.longitude, DEFAULT_SUGGESTION_ZOOM)
        } else if (userLocation != null) {
            userLocation?.let { userLocation ->
                centerMapOnLocation(userLocation.latitude, userLocation.longitude, DEFAULT_USER_ZOOM)
            }
        } else {
            centerMapOnLocation(29.0, -97.0, 2.9f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with startPostponedEnterTransition in onMapReady, so the screen animates in only
        // once the map exists.
        postponeEnterTransition()
        val frame = SupportMapFragment.newInstance()
        childFragmentManager.beginTransaction().replace(R.id.frameSuggestionMap, frame).commit()
        // Calls this fragment's onMapReady once the embedded map is ready.
        frame.getMapAsync(this)

        viewBinding?.let { binding ->
            binding.buttonSuggestionMapDone.setOnClickListener {
                // A null pin location, as when the map has no projection yet, makes Done do
                // nothing.
                getPinLocation()?.let { pinLocation ->
                    val result = bundleOf(RESULT_PIN_LAT_KEY to pinLocation.latitude, RESULT_PIN_LNG_KEY to pinLocation.longitude)
                    parentFragmentManager.setFragmentResult(MAP_RESULT_KEY, result)
                    // The result is set before popping, so a listener registered for
                    // MAP_RESULT_KEY receives the coordinates as the screen closes.
                    parentFragmentManager.popBackStack()
                }
            }
            binding.buttonSuggestionMapCancel.setOnClickListener {
                parentFragmentManager.popBackStack()
            }
        }
    }

    /**
     * The map belongs to the destroyed view, so it and both flags are cleared; a recreated view
     * gets a fresh map through onViewCreated and onMapReady.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isMapReady = false
        map = null
        isUserMarkerAddedToMap = false
    }

    override fun onMapReady(googleMap: GoogleMap) {
        isMapReady = true
        googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        // Runs each time a camera move settles and pulls the view back if it has left the bounds.
        googleMap.setOnCameraIdleListener {
            returnToUS()
        }
        // Done and Cancel become visible only after the map has finished loading.
        googleMap.setOnMapLoadedCallback {
            showButtons()
        }
        googleMap.setMinZoomPreference(2.8f)
        googleMap.uiSettings.isRotateGesturesEnabled = false
        // Assigned before the marker step because addUserLocationToMap draws through this field.
        map = googleMap
        userLocation?.let { userLocation ->
            if (!isUserMarkerAddedToMap) {
                addUserLocationToMap(userLocation)
                isUserMarkerAddedToMap = true
            }
        }
        startPostponedEnterTransition()
    }

    /**
     * Animates back to the fallback point over 1500 ms when the camera target is outside
     * getBounds. For example, latitude 10.0 is south of the box and triggers the return, while
     * 40.0, -100.0 is inside and does nothing. The animation ends in another idle event, but its
     * target 29.0, -97.0 is inside the box, so the check stops there.
     */
    private fun returnToUS() {
        map?.let { map ->
            val usBounds = getBounds()
            if (!usBounds.contains(map.cameraPosition.target)) {
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(29.0, -97.0), 2.9f)
                map.animateCamera(cameraUpdate, 1500, object : GoogleMap.CancelableCallback {
                    override fun onFinish() {

                    }

                    override fun onCancel() {

                    }
                })
            }
        }
    }

    // The pin's tip is the bottom center of its image, relative to the map frame
    private fun getPinLocation(): LatLng? {
        viewBinding?.let { binding ->
            val pin = binding.imageSuggestionMapPin
            val frame = binding.frameSuggestionMap

            val pinPoint = intArrayOf(0, 0)
            val framePoint = intArrayOf(0, 0)

            pin.getLocationInWindow(pinPoint)
            frame.getLocationInWindow(framePoint)

            // Example: pin at window (140, 400), frame at (0, 100), pin 40 by 60 px gives x = 140
            // + 20 = 160 and y = 300 + 60 = 360, relative to the frame.
            val pinX = (pinPoint[0] - framePoint[0]) + (pin.width / 2)
            val pinY = (pinPoint[1] - framePoint[1]) + (pin.height)

            // Converts that frame-relative pixel to a LatLng; the result is null while map is
            // null.
            return map?.projection?.fromScreenLocation(Point(pinX, pinY))
        }
        return null
    }

    private fun showButtons() {
        viewBinding?.let { binding ->
            binding.buttonSuggestionMapDone.visibility = View.VISIBLE
            binding.buttonSuggestionMapCancel.visibility = View.VISIBLE
        }
    }

    /**
     * Spans latitude 16 to 72 and longitude -180 to -64, with ogUS as the southwest corner and
     * center as the northeast corner, in the order LatLngBounds expects.
     */
    private fun getBounds(): LatLngBounds {
        val center = LatLng(72.0, -64.0)
        val ogUS = LatLng(16.0, -180.0)
        return LatLngBounds(ogUS, center)
    }

    private fun addUserLocationToMap(userLocation: LatLng) {
        // The icon lookup needs a context, so with none attached the icon is null.
        val userLocationIcon = context?.let { getMarkerIconFromResource(it, R.drawable.user_location_22) }
        // The marker is anchored at its center so the icon sits on the location. The camera then
        // jumps there at the user zoom level.
        map?.let { map ->
            map.addMarker(
                MarkerOptions()
                    .position(userLocation)
                    .anchor(0.5f, 0.5f)
                    .icon(userLocationIcon))
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(userLocation, DEFAULT_USER_ZOOM))
        }
    }
}
