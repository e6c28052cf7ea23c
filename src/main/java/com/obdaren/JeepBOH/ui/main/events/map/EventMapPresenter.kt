/*
 * Drives the event map screen by merging the data manager's destinations with the current
 * selection, sort order and user location into one StateFlow of UI state, which is re-sorted on
 * every emission. Attaching the router counts signed-in visits, starts a background refresh of
 * destinations and looks up the user's location. A found location switches the sort to nearby. A
 * failed lookup either asks for location permission or falls back to sorting by favorites. List
 * scrolls and marker taps write the selection, onResume clears it, and changes to the map bounds
 * become a coordinate filter in the data manager.
 */
package com.obdaren.JeepBOH.ui.main.events.map

import android.location.Location
import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.exceptions.LocationPermissionNotGrantedException
import com.obdaren.JeepBOH.data.models.MapCoordinates
import com.obdaren.JeepBOH.domain.models.MapDestination
import com.obdaren.JeepBOH.domain.models.sortedAlphabetically
import com.obdaren.JeepBOH.domain.models.sortedByDifficulty
import com.obdaren.JeepBOH.domain.models.sortedByFavorite
import com.obdaren.JeepBOH.domain.models.sortedByNearby
import com.obdaren.JeepBOH.domain.models.sortedByRating
import com.obdaren.JeepBOH.ui.common.maps.MapMarkerItem
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.map.Selection
import com.obdaren.JeepBOH.ui.main.map.SelectionSource
import com.obdaren.JeepBOH.ui.main.map.SortDestinationsResult
import com.obdaren.JeepBOH.util.ThreadedApiCallHandler
import com.google.android.gms.maps.model.LatLngBounds
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

/**
 * initialEventId is stored but not read by any method here.
 */
class EventMapPresenter(
    private val dataManager: IDataManager,
    private val initialEventId: Int?,
) : MvprPresenter<IEventMapView, IMainRouter>(), IEventMapPresenter {

    companion object {
        /**
         * Zoom level passed to moveMapToLatLong when the map is centered on the user.
         */
        const val WIDE_ZOOM = 3.1f
        const val DISPATCH_GROUP_INIT_COUNT = 3
        /**
         * The suggestion overlay shows when the stored visit count equals this value before it is
         * incremented. With a count of 2, the overlay shows and the count becomes 3, after which
         * counting stops.
         */
        private const val TRAIL_VISITS_UNTIL_SUGGESTION = 2
    }

    // These flags track the permission/location flow's state.
    private var usersLocation : Location? = null
    private var hasRequestedLocationPermission = false
    /**
     * Set to true when a permission request starts, so a second permission failure falls back to
     * favorites instead of asking again. onResume also uses it to retry the lookup once.
     */
    private var shouldRetryLocationCheck = false
    private var sortMethod: SortDestinationsResult? = null

    // --- REACTIVE HOT FLOW ENGINE ---
    // We use a Job and Scope tied directly to the Presenter.
    private val presenterJob = SupervisorJob()
    /**
     * SupervisorJob keeps one failing child from cancelling the others. Only cancelScope ends this
     * scope, and it hosts only the uiState sharing.
     */
    private val presenterScope = CoroutineScope(presenterJob + Dispatchers.Main)

    /**
     * Holds the highlighted destination id and what caused the selection. An empty Selection means
     * nothing is highlighted.
     */
    private val _selectionFlow = MutableStateFlow(Selection())

    /**
     * Starts as NEARBY even before any location is known, so the first list is ordered by distance
     * from 0,0.
     */
    private val _sortOrder = MutableStateFlow(SortDestinationsResult.NEARBY)

    /**
     * Each write re-runs the combine, so the list is re-sorted whenever a new location arrives.
     */
    private val _userLocation = MutableStateFlow<Location?>(null)

    /**
     * Provides a pre-sorted list of MapDestinations
     */
    override val uiState: StateFlow<EventMapUiState> = combine(
        dataManager.allDestinationsFlow,
        _selectionFlow,
        _sortOrder,
        _userLocation
    ) { destinations, selection, sort, location ->
        EventMapUiState(
            destinations = applySort(destinations, sort),
            selection = selection,
            sortOrder = sort,
            userLocation = location
        )
    }
        .stateIn(
            scope = presenterScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = EventMapUiState(
                destinations = applySort(
                    rawDestinations =dataManager.allDestinationsFlow.value,
                    sort = _sortOrder.value),
                selection = _selectionFlow.value,
                sortOrder = _sortOrder.value,
                userLocation = _userLocation.value
            )
        )

    /**
     * No side effects, just sorts the list based on the current Location state.
     */
    private fun applySort(
        rawDestinations: List<MapDestination>,
        sort: SortDestinationsResult?
    ): List<MapDestination> {

        // This reads the flow's current value, not the combine's location argument. With no
        // location, both coordinates are 0.0.
        val lat = _userLocation.value?.latitude ?: 0.0
        val lon = _userLocation.value?.longitude ?: 0.0

        // RESET sorts the same way as NEARBY. A null sort leaves the list in its incoming order.
        return when (sort) {
            SortDestinationsResult.NEARBY,
            SortDestinationsResult.RESET -> {
                rawDestinations.sortedByNearby(lat, lon)
            }
            SortDestinationsResult.FAVORITE -> {
                rawDestinations.sortedByFavorite()
            }
            SortDestinationsResult.ALPHABETICAL -> {
                rawDestinations.sortedAlphabetically()
            }
            SortDestinationsResult.DIFFICULTY -> {
                rawDestinations.sortedByDifficulty()
            }
            SortDestinationsResult.RATING -> {
                rawDestinations.sortedByRating()
            }
            else -> {
                rawDestinations
            }
        }
    }

    override fun onAttachRouter(attachedRouter: IMainRouter) {
        super.onAttachRouter(attachedRouter)

        // Count signed-in visits and show the trail suggestion once the threshold is reached
        if (dataManager.getCurrentUser() != null &&
            dataManager.authenticatedTrailVisits <= TRAIL_VISITS_UNTIL_SUGGESTION
        ) {
            // The threshold is checked before the increment, so the overlay shows exactly once, on
            // the attach where the count is still 2.
            if (dataManager.authenticatedTrailVisits == TRAIL_VISITS_UNTIL_SUGGESTION) {
                router?.showTrailSuggestionOverlay()
            }
            dataManager.authenticatedTrailVisits += 1
        }
        // The user's destinations are fetched anew each time the map opens, as on the Map tab.
        dataManager.getCurrentUser()?.let { user ->
            coroutineScope?.launch(Dispatchers.IO) { dataManager.updateMapDestinationsInBackground(user.userId) }
        }
        // The lookup runs on every attach. Its result decides the initial sort.
        getUsersLocation()
    }
    /**
     * Fetches the last location on IO through ThreadedApiCallHandler. Success shows the center
     * button and forces NEARBY. A permission failure with no pending retry asks the router for
     * permission. Any other failure hides the button and forces FAVORITE.
     */
    private fun getUsersLocation() {
        coroutineScope?.launch(Dispatchers.IO) {
            ThreadedApiCallHandler.threadedApiCall(
                call = {
                    dataManager.getLastLocation()
                },
                onSuccess = { location ->
                    // Emitting here triggers the combine above,
                    // which re-sorts the list and sends it to the UI.
                    _userLocation.value = location
                    view?.showCenterButton(true)
                    view?.updateUserLocation(location)
                    sortMethod = SortDestinationsResult.NEARBY
                    _sortOrder.value = SortDestinationsResult.NEARBY
                },
                onFailure = { e ->
                    if (e is LocationPermissionNotGrantedException && !shouldRetryLocationCheck) {
                        // Set before the request, so onResume, which runs after the permission
                        // dialog closes, can trigger the retry.
                        shouldRetryLocationCheck = true
                        router?.let {
                            it.requestLocationPermissions { didRequestPermissions ->
                                requestLocationPermissionsCallback(didRequestPermissions)
                            }
                        }
                    } else {
                        // Covers other errors and a second permission failure while a retry is
                        // pending.
                        view?.showCenterButton(false)
                        sortMethod = SortDestinationsResult.FAVORITE
                        _sortOrder.value = SortDestinationsResult.FAVORITE
                    }
                }
            )
        }
    }

    /**
     * Handles the result of the permission request started from getUsersLocation.
     */
    internal fun requestLocationPermissionsCallback(didGrantPermissions: Boolean) {
        if (!didGrantPermissions) {
            // A denial clears the pending retry, so onResume does not look up the location again.
            shouldRetryLocationCheck = false
        }

        // If the view is gone, neither the lookup nor the fallback runs.
        if (view == null) {
            return
        }

        if (didGrantPermissions) {
            getUsersLocation()
        } else {
            view?.showCenterButton(false)
            sortMethod = SortDestinationsResult.FAVORITE
            _sortOrder.value = SortDestinationsResult.FAVORITE
        }
    }

    /**
     * This stops only the uiState sharing. Work launched on the base class's coroutineScope is not
     * affected.
     */
    override fun cancelScope() {
        presenterScope.cancel()
    }

    /**
     * A failed fetch sends the user back to the events list. A successful fetch with a null event
     * only logs an error.
     */
    override fun navigateToEventDetails(eventId: Int) {
        coroutineScope?.launch {

            val eventResult = dataManager.getEvent(eventId, true)
            if (eventResult.isSuccess) {
                val event = eventResult.getOrNull()
                if (event != null) {
                    // Navigation is switched to Main because the launching dispatcher is not fixed
                    // here.
                    withContext(Dispatchers.Main) {
                        router?.navigateToEventDetails(event)
                    }
                } else {
                    Timber.e("STZ - Failed to fetch event details for ID $eventId: Event is null")
                }
            } else {
                router?.navigateToEventsView()
            }
        }
    }

    /**
     * Writing the location also re-sorts the list. Failures are ignored, so the map simply stays
     * where it is.
     */
    override fun centerMapOnUserLocation() {
        coroutineScope?.launch(Dispatchers.IO) {
            ThreadedApiCallHandler.threadedApiCall(
                call = {
                    dataManager.getLastLocation()
                },
                onSuccess = { location ->
                    _userLocation.value = location
                    view?.moveMapToLatLong(location.latitude, location.longitude, WIDE_ZOOM)
                },
                onFailure = {}
            )
        }
    }

    override fun errorDisplayed(displayed: Boolean) {
        view?.showBlurredScreenShot(displayed)
    }

    /**
     * Runs the location retry left pending by a permission request, then drops any highlight.
     */
    override fun onResume() {
        if (shouldRetryLocationCheck) {
            shouldRetryLocationCheck = false
            getUsersLocation()
        }
        // Clear the current selection
        _selectionFlow.value = Selection()
    }

    /**
     * The id check keeps a marker-tap selection of the same destination from being relabelled as
     * LIST_SCROLL while the list settles on it.
     */
    override fun onListItemCentered(destination: MapDestination) {
        // Only update if the ID is actually different
        if (_selectionFlow.value.id != destination.uniqueId) {
            // If it is different, use the "LIST_SCROLL" source
            _selectionFlow.value = Selection(
                id = destination.uniqueId,
                selectionSource = SelectionSource.LIST_SCROLL
            )
        }
    }

    /**
     * Always writes a selection, even when the id is already selected.
     */
    override fun onMapMarkerClicked(mapMarkerItem: MapMarkerItem) {
        _selectionFlow.value = Selection(
        id = mapMarkerItem.id,
        selectionSource = SelectionSource.PIN
    )
    }

    /**
     * Null bounds are passed on as a null filter.
     */
    override fun onMapCoordinatesChanged(latLngBounds: LatLngBounds?) {
        // Builds a MapCoordinates object from the northeast and southwest corners of the map
        val mapCoordinates = latLngBounds?.let {
            MapCoordinates(
                northEastLat = it.northeast.latitude,
                northEastLng = it.northeast.longitude,
                southWestLat = it.southwest.latitude,
                southWestLng = it.southwest.longitude
            )
        }
        dataManager.updateMapCoordinatesFilter(mapCoordinates)
    }

    /**
     * Uses the callback form of getLastLocation. hasRequestedLocationPermission limits it to one
     * permission request.
     */
    private fun checkForLocation(){
        dataManager.getLastLocation(
            onSuccess = { returnedLocation ->
                usersLocation = returnedLocation  // Location is ready
            },
            onError = { error ->
                if(error == DataManagerError.PERMISSION_ERROR && !hasRequestedLocationPermission){
                    hasRequestedLocationPermission = true
                    router?.requestLocationPermissions { permissionGranted ->
                        requestLocationCallback(permissionGranted)
                    }
                }
            }
        )
    }

    /**
     * A grant with a live view repeats the check. A denial does nothing.
     */
    private fun requestLocationCallback( permissionGranted : Boolean){
        if(view != null){
            if(permissionGranted){
                checkForLocation()
            }
        }
    }

    /**
     * Nothing needs to run when the map is ready.
     */
    override fun onMapReady() {}
}
