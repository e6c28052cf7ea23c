/*
 * Presents the destinations map by merging the data manager's filtered and tray destination flows
 * with local selection, sort order and user location into one cached UI state, adding distance
 * labels and sorting both lists on each emission. Router attach, map readiness and resume start
 * location lookups through ThreadedApiCallHandler, whose callbacks update the location flow and
 * the sortMethod field that preselects the sort dialog. Marker, info-window and list-scroll events
 * write a Selection that flows back into the state. Filter, text and viewport changes go to the
 * data manager, which emits new filtered lists, and each new state queues image preloads for the
 * first tray destinations.
 */
package com.obdaren.JeepBOH.ui.main.map

import android.content.Context
import android.location.Location
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.exceptions.LocationPermissionNotGrantedException
import com.obdaren.JeepBOH.data.models.MapCoordinates
import com.obdaren.JeepBOH.data.models.MapFilterState
import com.obdaren.JeepBOH.data.network.MixpanelEvent
import com.obdaren.JeepBOH.domain.models.MapDestination
import com.obdaren.JeepBOH.domain.models.MapDestinationType
import com.obdaren.JeepBOH.domain.models.distanceToUsersInMiles
import com.obdaren.JeepBOH.domain.models.sortedAlphabetically
import com.obdaren.JeepBOH.domain.models.sortedByDifficulty
import com.obdaren.JeepBOH.domain.models.sortedByFavorite
import com.obdaren.JeepBOH.domain.models.sortedByNearby
import com.obdaren.JeepBOH.domain.models.sortedByRating
import com.obdaren.JeepBOH.ui.common.CachedCheckInPresenter
import com.obdaren.JeepBOH.ui.common.maps.MapMarkerItem
import com.obdaren.JeepBOH.ui.common.maps.toMetricName
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.util.ThreadedApiCallHandler
import com.obdaren.JeepBOH.util.extractIdNumber
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.model.LatLngBounds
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
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

class DestinationsPresenter(
    private val dataManager: IDataManager,
) : CachedCheckInPresenter<IDestinationsView, IMainRouter>(dataManager), IDestinationsPresenter {

    /**
     * A SupervisorJob keeps one failing child from cancelling the scope; this scope only hosts the
     * uiState sharing, while the other coroutines here run in the base class's coroutineScope.
     */
    private val presenterJob = SupervisorJob()
    private val presenterScope = CoroutineScope(presenterJob + Dispatchers.Main)

    /**
     * The default Selection means nothing is selected; onMapNoMarkerClicked resets to it.
     */
    private val _selectionFlow = MutableStateFlow(Selection())

    /**
     * Drives the sorting inside uiState; RESET is never stored here, since onNewSortSelected maps
     * it to NEARBY.
     */
    private val _sortOrder = MutableStateFlow(SortDestinationsResult.NEARBY)
    /**
     * Null until a location lookup succeeds, and set back to null by onMapReady.
     */
    private val _userLocation = MutableStateFlow<Location?>(null)

    /**
     * Ensures the unbounded coordinates filter from onMapReady is sent only once per presenter
     * instance.
     */
    private var arePinsDisplayedYet = false

    /**
     * Set when a permission request is issued, which blocks further requests until onResume
     * retries or a denial clears it.
     */
    private var shouldRetryLocationCheck: Boolean = false

    /**
     * Kept apart from _sortOrder: location callbacks set it without resorting the lists, and it
     * only preselects the sort dialog, which falls back to NEARBY while it is null.
     */
    private var sortMethod: SortDestinationsResult? = null

    /**
     * The inner combine bundles three flows into a Triple because the typed combine overloads take
     * at most five flows. WhileSubscribed(5000) stops the upstream five seconds after the last
     * collector leaves, and the initial value is built from the current flow values so the first
     * collector gets sorted lists at once.
     */
    override val uiState: StateFlow<DestinationsUiState> =
        combine(
            combine(
                dataManager.filteredDestinationsFlow,
                dataManager.trayDestinationsFlow,
                _selectionFlow
            ) { filteredDestinations, trayDestinations, selection ->
                Triple(filteredDestinations, trayDestinations, selection)
            },
            _sortOrder,
            _userLocation,
            dataManager.mapFilterStateFlow,
            dataManager.filteredMapMarkerItemsFlow
        ) { (filteredDestinations, trayDestinations, selection), sortOrder, userLocation, mapFilterState, filteredMarkers ->
            val filteredWithDistances = calculateAndFormatDistances(filteredDestinations, userLocation)
            // Both lists get distance labels before sorting, so the sorted copies carry the
            // labels.
            val trayWithDistances = calculateAndFormatDistances(trayDestinations, userLocation)
            DestinationsUiState(
                applySort(filteredWithDistances, sortOrder),
                applySort(trayWithDistances, sortOrder),
                filteredMapMarkers = filteredMarkers,
                selection = selection,
                sortOrder = sortOrder,
                mapFilterState = mapFilterState,
                userLocation = userLocation
            )
        }
            .onEach { state ->
                preloadInitialImages(state.trayDestinations, BadgeOfHonorApp.instance.applicationContext)
            }
            .stateIn(
                scope = presenterScope,
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = DestinationsUiState(
                    applySort(
                        calculateAndFormatDistances(dataManager.filteredDestinationsFlow.value, _userLocation.value),
                        _sortOrder.value
                    ),
                    applySort(
                        calculateAndFormatDistances(dataManager.trayDestinationsFlow.value, _userLocation.value),
                        _sortOrder.value
                    ),
                    filteredMapMarkers = dataManager.filteredMapMarkerItemsFlow.value,
                    selection = _selectionFlow.value,
                    sortOrder = _sortOrder.value,
                    mapFilterState = dataManager.mapFilterStateFlow.value,
                    userLocation = _userLocation.value,
                )
            )

    /**
     * NEARBY and RESET sort by distance from the latest _userLocation value, not from the location
     * passed into combine; with no location they sort relative to 0,0. A null sort leaves the list
     * in its incoming order.
     */
    private fun applySort(list: List<MapDestination>, sortMethod: SortDestinationsResult?): List<MapDestination> {
        return when (sortMethod) {
            SortDestinationsResult.NEARBY -> list.sortedByNearby(
                _userLocation.value?.latitude ?: 0.0,
                _userLocation.value?.longitude ?: 0.0
            )
            SortDestinationsResult.FAVORITE -> list.sortedByFavorite()
            SortDestinationsResult.ALPHABETICAL -> list.sortedAlphabetically()
            SortDestinationsResult.DIFFICULTY -> list.sortedByDifficulty()
            SortDestinationsResult.RATING -> list.sortedByRating()
            SortDestinationsResult.RESET -> list.sortedByNearby(
                _userLocation.value?.latitude ?: 0.0,
                _userLocation.value?.longitude ?: 0.0
            )
            else -> list
        }
    }

    /**
     * Clearing the location blanks the distance labels until the new lookup succeeds. The first
     * call sends null bounds to the coordinates filter.
     */
    override fun onMapReady() {
        _userLocation.value = null
        getUsersLocation()
        if (!arePinsDisplayedYet) {
            onMapCoordinatesChanged(null)
            arePinsDisplayedYet = true
        }
    }

    /**
     * For a signed-in user, the visit counter grows while it is at most 2, and the suggestion
     * overlay appears when it equals 2. Example: attaches one to three move it 0→1, 1→2, then 2→3
     * with the overlay shown; after that it stays at 3.
     */
    override fun onAttachRouter(attachedRouter: IMainRouter) {
        super.onAttachRouter(attachedRouter)
        if (dataManager.getCurrentUser() != null) {
            val trailVisits = dataManager.authenticatedTrailVisits
            if (trailVisits <= TRAIL_VISITS_UNTIL_SUGGESTION) {
                if (trailVisits == TRAIL_VISITS_UNTIL_SUGGESTION) {
                    router?.showTrailSuggestionOverlay()
                }
                dataManager.authenticatedTrailVisits += 1
            }
        }
        attachedRouter.addMapViewToMapFragment()
        // The user's destinations are fetched anew each time the map opens.
        dataManager.getCurrentUser()?.let { user ->
            coroutineScope?.launch(Dispatchers.IO) { dataManager.updateMapDestinationsInBackground(user.userId) }
        }
        // The location is also requested here, so an attach and a later onMapReady each start a
        // lookup.
        getUsersLocation()
    }

    override fun onResume() {
        // A retry happens only after a permission request was issued and the flag is still set.
        if (shouldRetryLocationCheck) {
            shouldRetryLocationCheck = false
            getUsersLocation()
        }
    }

    /**
     * Only presenterScope is cancelled, which ends the uiState sharing; coroutines in
     * coroutineScope are untouched.
     */
    override fun cancelScope() {
        presenterScope.cancel()
    }

    /**
     * On success the location is stored and sortMethod becomes NEARBY without touching _sortOrder.
     * On the first permission error a permission request is made; any other failure hides the
     * center button and sets sortMethod to FAVORITE.
     */
    private fun getUsersLocation() {
        coroutineScope?.launch(Dispatchers.IO) {
            ThreadedApiCallHandler.threadedApiCall<Location>(
                {
                    dataManager.getLastLocation()
                },
                { location ->
                    _userLocation.value = location
                    view?.showCenterButton(true)
                    sortMethod = SortDestinationsResult.NEARBY
                },
                { error ->
                    // Ask for the permission only once until the user returns to the screen
                    if (error is LocationPermissionNotGrantedException && !shouldRetryLocationCheck) {
                        shouldRetryLocationCheck = true
                        router?.requestLocationPermissions { success ->
                            requestLocationPermissionsCallback(success)
                        }
                    } else {
                        view?.showCenterButton(false)
                        sortMethod = SortDestinationsResult.FAVORITE
                    }
                }
            )
        }
    }

    /**
     * A denial clears the retry flag so a later lookup may ask again. With no view attached, only
     * that flag changes.
     */
    internal fun requestLocationPermissionsCallback(success: Boolean) {
        if (!success) {
            shouldRetryLocationCheck = false
        }
        if (view != null) {
            if (success) {
                getUsersLocation()
            } else {
                view?.showCenterButton(false)
                sortMethod = SortDestinationsResult.FAVORITE
            }
        }
    }

    override fun onNewSortSelected(sortId: Int) {
        // An id that matches no entry is ignored.
        val newSort = SortDestinationsResult.entries.find { s -> s.id == sortId }
        if (newSort != null) {
            // This compares with both sortMethod and _sortOrder, since a location callback can
            // change sortMethod alone.
            if (sortMethod != newSort || _sortOrder.value != newSort) {
                when (newSort) {
                    SortDestinationsResult.NEARBY,
                    SortDestinationsResult.FAVORITE,
                    SortDestinationsResult.ALPHABETICAL,
                    SortDestinationsResult.DIFFICULTY,
                    SortDestinationsResult.RATING -> {
                        _sortOrder.value = newSort
                        sortMethod = newSort
                    }
                    // RESET stores NEARBY in both fields, so the lists return to distance order.
                    SortDestinationsResult.RESET -> {
                        _sortOrder.value = SortDestinationsResult.NEARBY
                        sortMethod = SortDestinationsResult.NEARBY
                    }
                    else -> sortMethod = SortDestinationsResult.NEARBY
                }
            }
        }
    }

    /**
     * A successful result with a null event is only logged; a failed result opens the events list
     * instead. Navigation to the details switches to Main.
     */
    override fun navigateToEventDetails(eventId: Int) {
        coroutineScope?.launch {
            val result = dataManager.getEvent(eventId, false)
            if (result.isSuccess) {
                val event = result.getOrNull()
                if (event == null) {
                    Timber.e("STZ - Failed to fetch event details for ID $eventId: Event is null")
                } else {
                    withContext(Dispatchers.Main) { router?.navigateToEventDetails(event) }
                }
            } else {
                router?.navigateToEventsView()
            }
        }
    }

    override fun onSortButtonPressed() {
        // Only true when a user exists and their favorite list is present and empty; a missing
        // user or list gives false.
        val hasNoFavorites = dataManager.getCurrentUser()?.userInfo?.favoriteTrails?.isEmpty() ?: false
        view?.onShowSort(sortMethod ?: SortDestinationsResult.NEARBY, hasNoFavorites)
    }

    override fun onFilterButtonPressed() {
        view?.onShowFilter()
    }

    override fun navigateToDestinationDetail(id: Int, type: MapDestinationType) {
        router?.navigateToDestinationDetail(id, type)
    }

    override fun navigateToChallengesDetail(id: Int) {
        router?.navigateToChallengesDetail(id)
    }

    override fun onFavoriteClicked(isFavorite: Boolean, mapDestination: MapDestination) {
        // uniqueId must be non-null here, or the !! throws.
        dataManager.updateFavoriteStatus(mapDestination.uniqueId!!, isFavorite)
    }

    override fun onMapInfoWindowItemSelected(id: String) {
        _selectionFlow.value = Selection(id = id, selectionSource = SelectionSource.INFO_WINDOW)
    }

    override fun trackMultiPinItemClickEvent(id: String, type: String) {
        dataManager.trackEvent(MixpanelEvent.MultiPinItemClicked(id.extractIdNumber(), type))
    }

    /**
     * Every marker click selects it with PIN as source and shows the horizontal list; markers
     * carrying multiPinListIds also log the click, with "Unknown" when the type is null, and open
     * the custom marker view.
     */
    override fun onMapMarkerClicked(mapMarkerItem: MapMarkerItem) {
        _selectionFlow.value = Selection(id = mapMarkerItem.id, selectionSource = SelectionSource.PIN)
        view?.horizontalListVisibility(true)
        if (mapMarkerItem.multiPinListIds != null) {
            val idNumber = mapMarkerItem.id.extractIdNumber()
            val clickedName = mapMarkerItem.type?.toMetricName() ?: "Unknown"
            dataManager.trackEvent(MixpanelEvent.MultiPinItemClicked(idNumber, clickedName))
            view?.showCustomViewForMarker(mapMarkerItem)
        }
    }

    override fun onMapNoMarkerClicked() {
        _selectionFlow.value = Selection()
    }

    override fun refreshUserLocation() {
        // MutableStateFlow and the view's collector skip a location equal to the last one, so the
        // current location is handed to the view directly.
        _userLocation.value?.let { view?.updateUserLocation(it) }
    }

    override fun onListItemCentered(destination: MapDestination) {
        // Skips the write when this id is already selected, so a pin or info-window selection is
        // not replaced by LIST_SCROLL for the same destination.
        if (_selectionFlow.value.id != destination.uniqueId) {
            _selectionFlow.value = Selection(id = destination.uniqueId, selectionSource = SelectionSource.LIST_SCROLL)
        }
    }

    /**
     * Failures are ignored, and the map stays where it is.
     */
    override fun centerMapOnUserLocation() {
        coroutineScope?.launch(Dispatchers.IO) {
            ThreadedApiCallHandler.threadedApiCall<Location>(
                {
                    dataManager.getLastLocation()
                },
                { location ->
                    _userLocation.value = location
                    view?.moveMapToLatLong(location.latitude, location.longitude, WIDE_ZOOM)
                },
                { },
            )
        }
    }

    override fun filterByText(text: String) {
        dataManager.filterDestinationByText(text)
    }


    override fun errorDisplayed(displayed: Boolean) {
        view?.showBlurredScreenShot(displayed)
    }

    override fun updateMapTypesFilter(types: Set<MapDestinationType>) {
        dataManager.updateMapTypesFilter(types = types)
    }

    override fun updateMapFilterSate(mapFilterState: MapFilterState) {
        dataManager.updateMapFilterState(mapFilterState)
    }

    /**
     * Null bounds are forwarded as a null coordinates filter.
     */
    override fun onMapCoordinatesChanged(latLngBounds: LatLngBounds?) {
        dataManager.updateMapCoordinatesFilter(
            latLngBounds?.let {
                MapCoordinates(
                    northEastLat = it.northeast.latitude,
                    northEastLng = it.northeast.longitude,
                    southWestLat = it.southwest.latitude,
                    southWestLng = it.southwest.longitude,
                )
            }
        )
    }

    /**
     * A location of exactly 0,0 counts as unknown and gives every destination an empty label.
     * Example: 12.345 miles becomes "12.3 mi. away"; String.format uses the default locale, so the
     * decimal separator follows it.
     */
    private fun calculateAndFormatDistances(
        destinations: List<MapDestination>,
        userLocation: Location?
    ): List<MapDestination> {
        // A location at exactly 0,0 is treated as unknown
        if (userLocation != null && (userLocation.latitude != 0.0 || userLocation.longitude != 0.0)) {
            return destinations.map { destination ->
                val distance = String.format("%.1f", destination.distanceToUsersInMiles(userLocation))
                destination.copy(distanceToUser = "$distance mi. away")
            }
        }
        return destinations.map { destination ->
            destination.copy(distanceToUser = "")
        }
    }

    /**
     * Only the first INITIAL_MEMORY_PRELOAD_COUNT destinations are preloaded, and null or blank
     * URLs are skipped. Each image is requested at 300 by 222 dp in pixels with the memory cache
     * enabled.
     */
    private fun preloadInitialImages(destinations: List<MapDestination>, context: Context) {
        if (destinations.isNotEmpty()) {
            val imageLoader = Coil.imageLoader(context)
            destinations.take(INITIAL_MEMORY_PRELOAD_COUNT).forEach { destination ->
                val backgroundImageUrl = destination.backgroundImageUrl
                if (!backgroundImageUrl.isNullOrBlank()) {
                    imageLoader.enqueue(
                        ImageRequest.Builder(context)
                            .data(backgroundImageUrl)
                            .size(dpToPx(300, context), dpToPx(222, context))
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .build()
                    )
                }
            }
        }
    }

    private fun dpToPx(dp: Int, context: Context): Int {
        // Scales by densityDpi over 160. Example: at 480 dpi, 300 dp gives 300 × 3 = 900 px, and
        // the result is truncated toward zero.
        return (dp * (context.resources.displayMetrics.densityDpi.toFloat() / 160)).toInt()
    }

    override fun addMapViewToDestinationsFragment() {}

    /**
     * True only when Play services reports SUCCESS; any other result code gives false.
     */
    override val isGoogleServicesAvailable: Boolean
        get() = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(BadgeOfHonorApp.instance.applicationContext) == ConnectionResult.SUCCESS


    companion object {
        private const val INITIAL_MEMORY_PRELOAD_COUNT = 56

        /**
         * The zoom level centerMapOnUserLocation passes to the view when it moves the map.
         */
        const val WIDE_ZOOM = 3.1f
        /**
         * The counter value at which onAttachRouter shows the trail suggestion.
         */
        private const val TRAIL_VISITS_UNTIL_SUGGESTION = 2
    }

}
