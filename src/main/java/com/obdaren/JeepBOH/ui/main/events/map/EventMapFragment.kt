/*
 * Shows destinations on a map in a child map fragment and keeps markers, a list scroll position
 * and the user's location in step with the presenter's UI state. onCreatePresenter publishes the
 * presenter into a state flow. setupFlowCollectors derives three flows from that presenter's
 * uiState, and onViewCreated collects them while the view is started. Markers are pushed only
 * after the child calls onMapFragmentAttached, and onDestroyView resets that readiness and drops
 * the map reference. Marker clicks and camera-bound changes from the map are forwarded to the
 * presenter.
 */
package com.obdaren.JeepBOH.ui.main.events.map

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentEventMapBinding
import com.obdaren.JeepBOH.domain.models.MapDestination
import com.obdaren.JeepBOH.domain.models.MapDestinationType
import com.obdaren.JeepBOH.ui.common.BohEventMapFragment
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.common.maps.IEventMapFragment
import com.obdaren.JeepBOH.ui.common.maps.IEventMapParentListener
import com.obdaren.JeepBOH.ui.common.maps.MapMarkerItem
import com.obdaren.JeepBOH.ui.common.maps.MarkerType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.events.EventParentDelegate
import com.obdaren.JeepBOH.ui.main.map.Selection
import com.obdaren.JeepBOH.util.mapMarkerItem
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class EventMapFragment : ConnectivityMvprFragment<IEventMapView, IEventMapPresenter, IMainRouter, FragmentEventMapBinding>(),
    IEventMapView, IEventMapParentListener {

    /**
     * Gates marker pushes: true from onMapFragmentAttached until onDestroyView, so a recreated
     * view waits for its new child map to attach.
     */
    private val mapFragmentReady = MutableStateFlow(false)
    /**
     * Null until onCreatePresenter runs; setupFlowCollectors filters out null, so the derived
     * flows stay silent until a presenter exists.
     */
    private val presenterStateFlow = MutableStateFlow<IEventMapPresenter?>(null)
    /**
     * Scrolled back to the first item every time the destination list changes.
     */
    internal val lazyListState = LazyListState()

    /**
     * These three lateinit flows are assigned in setupFlowCollectors; onViewCreated must call that
     * before collecting them, or reading them throws.
     */
    private lateinit var userLocation: Flow<Location>
    internal lateinit var destinationsListFlow: Flow<List<MapDestination>>
    internal lateinit var eventDestinationsFlow: Flow<Pair<List<MapDestination>, Selection>>

    /**
     * Set by the child through onMapFragmentAttached and cleared in onDestroyView; every call goes
     * through ?., so map updates are skipped while it is null.
     */
    internal var mapFragment: IEventMapFragment? = null

    override fun onMapFragmentAttached(mapFragment: IEventMapFragment) {
        this.mapFragment = mapFragment
        mapFragmentReady.value = true
    }

    companion object {
        private const val INITIAL_EVENT_KEY = "INITIAL_EVENT_KEY"

        /**
         * Arguments are only created for a non-null id; without them onCreatePresenter falls back
         * to the -1 default.
         */
        fun newInstance(initialEventId: Int?): EventMapFragment {
            return EventMapFragment().apply {
                initialEventId?.let {
                    arguments = Bundle().apply {
                        putInt(INITIAL_EVENT_KEY, it)
                    }
                }
            }
        }
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentEventMapBinding {
        return FragmentEventMapBinding::inflate
    }

    override val limitedConnectivityBinding: ComponentNoConnectivityBinding?
        get() = viewBinding?.componentEventsMapNoConnectivity

    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let { router ->
            presenter.onAttachRouter(router)
        }
    }

    override fun onCreatePresenter(): IEventMapPresenter {
        // Example: newInstance(null) leaves arguments null, giving null; newInstance(7) gives 7;
        // newInstance(-3) stores -3, which takeIf rejects, so any negative id is treated as no
        // initial event.
        val initialEventId = arguments?.getInt(INITIAL_EVENT_KEY, -1)?.takeIf { it >= 0 }
          val tempPresenter =  EventMapPresenter(BadgeOfHonorApp.instance.dataManager, initialEventId)
        presenterStateFlow.value = tempPresenter
        return tempPresenter
    }

    override fun onDestroyView() {
        // Clearing readiness and the child's listener stops map callbacks from reaching this
        // fragment after its view is gone.
        mapFragmentReady.value = false
        mapFragment?.mapListener = null
        mapFragment = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child map fragment is added before collection starts; its attach callback is what
        // sets mapFragmentReady.
        loadMapFragment()
        setupFlowCollectors()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // drops below STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Markers are only pushed once the child map fragment has attached
                launch {
                    // While not ready the pair maps to null and is filtered out. combine re-emits
                    // the latest pair when readiness flips to true, so destinations that arrive
                    // before the map attaches are still drawn.
                    combine(mapFragmentReady, eventDestinationsFlow) { ready, pair -> pair.takeIf { ready } }
                        .filterNotNull()
                        .collect { pair ->
                            mapFragment?.setMarkers(convertMapDestinationsToMapPins(pair.first))
                        }
                }
                launch { collectEventDestinations() }
                launch {
                    // Only distinct lists arrive here, so a repeated identical list does not reset
                    // the scroll.
                    destinationsListFlow.collect {
                        lazyListState.scrollToItem(0)
                    }
                }
                launch {
                    userLocation.collect { location ->
                        updateUserLocation(location)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onInitialViewSetup() {}

    private fun loadMapFragment() {
        // Each new view replaces the container's content with a fresh map fragment.
        childFragmentManager.beginTransaction()
            .replace(R.id.frameLayoutEventsMapContainer, BohEventMapFragment())
            .commit()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun setupFlowCollectors() {
        // flatMapLatest drops the previous presenter's combine if a new presenter is published.
        // combine emits nothing until all three inner flows have emitted at least once.
        val presenterFlowTransform = presenterStateFlow.filterNotNull().flatMapLatest { presenter ->
            combine(
                EventsSelectionFlow(presenter.uiState),
                EventMapDestinationsFlow(presenter.uiState),
                UserLocationFlow(presenter.uiState)
            ) { eventDestinations, mapDestinations, location ->
                Triple(eventDestinations, mapDestinations, location)
            }
        }

        // Each derived flow is cold and is collected separately, so each collector runs its own
        // subscription to the combined upstream.
        eventDestinationsFlow = presenterFlowTransform.map { it.first }.distinctUntilChanged()

        destinationsListFlow = presenterFlowTransform.map { it.second }.distinctUntilChanged()
        // Null locations are dropped and an equal repeated location is ignored.
        userLocation = presenterFlowTransform.map { it.third }.filterNotNull().distinctUntilChanged()
    }

    override fun moveMapToLatLong(lat: Double, lng: Double, zoom: Float) {
        mapFragment?.animateMapToLatLong(
            latLng = LatLng(lat, lng),
            zoom = zoom
        )
    }

    /**
     * No-events state: the error container is shown with its no-events view, and its error content
     * is hidden.
     */
    override fun showNoEvents() {
        viewBinding?.apply {
            layoutEventsMapError.visibility = View.VISIBLE
            layoutEventsMapNoEvents.visibility = View.VISIBLE
            layoutEventsMapErrorContent.visibility = View.GONE
        }
    }

    /**
     * The location is stored on the map and then drawn as the you-are-here marker.
     */
    override fun updateUserLocation(userLocation: Location) {
        mapFragment?.usersLocation = userLocation
        mapFragment?.setYouAreHere(userLocation)
    }

    override fun showApiError() {
        viewBinding?.apply {
            layoutEventsMapError.visibility = View.VISIBLE
            layoutEventsMapNoEvents.visibility = View.GONE
            // Tabs are disabled only if the parent fragment implements EventParentDelegate.
            layoutEventsMapErrorContent.visibility = View.VISIBLE
            (parentFragment as? EventParentDelegate)?.disableTabs()
        }
    }


    override fun showCenterButton(show: Boolean) {
        viewBinding?.apply {
            // The binding property is nullable, so nothing happens when the inflated layout lacks
            // this button.
            buttonEventsCenterMap?.isVisible = show
        }
    }

    override fun showBlurredScreenShot(show: Boolean) {
        viewBinding?.apply {
            viewEventsMapOverlay.isVisible = show
        }
    }

    override fun onMapMarkerClicked(id: String, marker: Marker) {
        // Markers that carry no MapMarkerItem are ignored.
        marker.mapMarkerItem?.let { mapMarkerItem ->
            presenter.onMapMarkerClicked(
                mapMarkerItem = mapMarkerItem
            )
        }
    }

    override fun onMapDragged() {}

    override fun onMapNoMarkerClicked() {}

    override fun onMapCoordinatesChanged(latLngBounds: LatLngBounds) {
        presenter.onMapCoordinatesChanged(latLngBounds = latLngBounds)
    }


    /**
     * Flattens destinations into one entry per point, merges entries sharing identical
     * coordinates, and returns one marker per coordinate. A null list gives an empty result.
     */
    private fun convertMapDestinationsToMapPins(mapDestinationsMap: List<MapDestination>?): List<MapMarkerItem> {
        data class FlatDestination(
            val uniqueId: String,
            val lat: Double,
            val lng: Double,
            val name: String,
            val location: String,
            val type: MarkerType
        )

        data class MarkerAggregator(
            val name: String,
            val location: String,
            val types: MutableMap<MarkerType, String>,
            val lat: Double,
            val lng: Double
        )

        val mapDestinations = mapDestinationsMap ?: return emptyList()

        // A destination with a non-empty trailSetTrails becomes one TRAIL_CHALLENGE entry per
        // trail. An empty list fails takeIf and falls back to a single entry. That entry's id
        // tries uniqueId, trailId, eventId and trailSetId in turn, then "". Missing coordinates
        // become 0.0, so every such destination lands at (0.0, 0.0).
        val flatDestinations = mapDestinations.flatMap { destination ->
            destination.trailSetTrails?.takeIf { !it.isNullOrEmpty() }?.map { trail ->
                FlatDestination(
                    uniqueId = trail.uniqueId,
                    lat = trail.latitude,
                    lng = trail.longitude,
                    name = trail.title,
                    location = destination.location ?: "",
                    type = MarkerType.TRAIL_CHALLENGE
                )
            } ?: listOf(
                FlatDestination(
                    uniqueId = destination.uniqueId
                        ?: destination.trailId?.toString()
                        ?: destination.eventId?.toString()
                        ?: destination.trailSetId?.toString()
                        ?: "",
                    lat = destination.latitude?.toDouble() ?: 0.0,
                    lng = destination.longitude?.toDouble() ?: 0.0,
                    name = destination.title,
                    location = destination.location ?: "",
                    type = when (destination.mapDestinationType) {
                        // badgeEarned selects the visited variant of each type; destination types
                        // not listed here become UNKNOWN.
                        MapDestinationType.CORE_TRAILS -> { if (destination.badgeEarned) MarkerType.TRAIL_VISITED else MarkerType.TRAIL }
                        MapDestinationType.LIMITED_TRAILS -> { if (destination.badgeEarned) MarkerType.LIMITED_TRAIL_VISITED else MarkerType.LIMITED_TRAIL }
                        MapDestinationType.DIGITAL_TRAILS -> { if (destination.badgeEarned) MarkerType.DIGITAL_TRAIL_VISITED else MarkerType.DIGITAL_TRAIL }
                        MapDestinationType.TRAIL_CHALLENGES -> { if (destination.badgeEarned) MarkerType.TRAIL_CHALLENGE_VISITED else MarkerType.TRAIL_CHALLENGE }
                        MapDestinationType.EVENTS -> { if (destination.badgeEarned) MarkerType.EVENT_VISITED else MarkerType.EVENT }
                        else -> MarkerType.UNKNOWN
                    }
                )
            )
        }

        // Aggregate by (lat, lng); the first id seen for each marker type is kept
        val aggregated = flatDestinations
            .groupBy { Pair(it.lat, it.lng) }
            .map { (latLng, items) ->
                val types = items.distinctBy { it.type }.associate { item -> item.type to item.uniqueId }.toMutableMap()
                // Name and location come from the first entry at that coordinate. Example: an
                // unearned core trail (id "a") and an earned event (id "b") at one point give
                // types {TRAIL: "a", EVENT_VISITED: "b"}.
                MarkerAggregator(
                    name = items.first().name,
                    location = items.first().location,
                    types = types,
                    lat = latLng.first,
                    lng = latLng.second
                )
            }

        // associate keeps insertion order, so the marker takes the type and id of the first entry
        // at the coordinate. In the example above it becomes a TRAIL marker with id "a", and the
        // event type is not shown.
        return aggregated.map { aggregator ->
            MapMarkerItem(
                aggregator.types.values.first(),
                aggregator.lat,
                aggregator.lng,
                clickable = true,
                type = aggregator.types.keys.first()
            )
        }
    }


}
