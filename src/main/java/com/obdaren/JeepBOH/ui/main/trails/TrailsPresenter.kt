/*
 * Drives the trails screen: it loads trails, the user's badges and charging stations, keeps sorted
 * and text-filtered copies of each, and pushes lists and map markers to the view for the current
 * tab. Loading is tied together by mapDispatchGroup: map readiness and each of the three data
 * loads call leave, and the block registered with notify in onAttachRouter draws the map, starts
 * the location lookup, restores the selection and then drops the group. Trails flow from
 * originalAllTrails through sortedTrails (by sortMethod) into filteredTrails (by searchText), and
 * stations flow from sortedChargingStations into filteredChargingStations. The user's location
 * feeds the nearby sort and the station order, and a missing location leads to a permission
 * request that the next onResume can retry.
 */
package com.obdaren.JeepBOH.ui.main.trails

import android.location.Location
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.ChargingStation
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.persistentStore.entities.Badge
import com.obdaren.JeepBOH.ui.common.CachedCheckInPresenter
import com.obdaren.JeepBOH.ui.common.maps.MapMarkerItem
import com.obdaren.JeepBOH.ui.common.maps.MapType
import com.obdaren.JeepBOH.ui.common.maps.MarkerType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.util.DispatchGroup
import com.obdaren.JeepBOH.util.ThreadedApiCallHandler
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrailsPresenter(private val dataManager: IDataManager) : CachedCheckInPresenter<ITrailsView, IMainRouter>(dataManager), ITrailsPresenter {
    /**
     * Only trails whose status is ACTIVE or CLOSED, as stored by the trails load; every sort and
     * text filter starts from this list, and stations look up their trail titles here.
     */
    private var originalAllTrails = listOf<Trail>()
    /**
     * Empty until a sort with a non-null sortMethod has run; filterTrailsByText falls back to
     * originalAllTrails while it is empty.
     */
    private var sortedTrails = listOf<Trail>()
    /**
     * The list behind the trail map pins; it is first set to the full active list when trails load
     * and then rebuilt by filterTrailsByText.
     */
    private var filteredTrails = listOf<Trail>()

    private var selectedTrail: Trail? = null
    private var selectedChargingStation: ChargingStation? = null

    /**
     * Stations in distance order once a location is known, otherwise in load order;
     * filteredChargingStations is derived from it by the search text.
     */
    private var sortedChargingStations = listOf<ChargingStation>()
    private var filteredChargingStations = listOf<ChargingStation>()

    /**
     * Null means no sort is applied: selecting RESET stores null, and sortTrailsBySortMethod then
     * does nothing.
     */
    private var sortMethod: SortTrailsResult? = null
    /**
     * A trail counts as visited when any badge here carries its trailId; this drives visited
     * markers and the visited list in the view.
     */
    private var userBadges: List<Badge> = listOf()

    private var location: Location? = null

    /**
     * Starts at 4, one for each leave source: onMapReady, the trails load, the badge load and the
     * charging station load. The notify block sets it to null, after which every ?.leave() call is
     * skipped; onAttachRouter creates a fresh one when needed.
     */
    private var mapDispatchGroup: DispatchGroup? = DispatchGroup(MAP_DISPATCH_GROUP_INIT_COUNT)

    private var searchText = ""
    private var currentTab = TrailTab.TRAILS
        set(value) {
            field = value
            when (value) {
                TrailTab.TRAILS -> view?.onTabChangedToTrails()
                TrailTab.CHARGING_STATIONS -> view?.onTabChangedToChargingStations()
                else -> { /* no op */ }
            }
        }

    /**
     * Set when a location lookup returns null; onResume consumes it to try once more, and a denied
     * permission clears it.
     */
    private var shouldRetryLocationCheck = false

    override fun onMapReady() {
        // The map being ready is one of the four leave calls counted by
        // MAP_DISPATCH_GROUP_INIT_COUNT.
        mapDispatchGroup?.leave()
    }

    override fun onAttachRouter(router: IMainRouter) {
        super.onAttachRouter(router)

        // The visit counter changes only for a signed-in user. Counts at or below 2 are
        // incremented, and the overlay appears only at exactly 2: a count of 2 shows the overlay
        // and becomes 3, after which neither branch runs again.
        if (dataManager.getCurrentUser() != null) {
            val trailVisits = dataManager.authenticatedTrailVisits
            if (trailVisits <= TRAIL_VISITS_UNTIL_SUGGESTION) {
                if (trailVisits == TRAIL_VISITS_UNTIL_SUGGESTION) {
                    this.router?.showTrailSuggestionOverlay()
                }
                dataManager.authenticatedTrailVisits += 1
            }
        }
        router.addMapViewToTrailsFragment()
        // The notify block nulls the group, so a later attach needs a new one with the full count
        // of 4 for this round of leave calls.
        if (mapDispatchGroup == null) {
            mapDispatchGroup = DispatchGroup(MAP_DISPATCH_GROUP_INIT_COUNT)
        }

        // This block reads trails, badges and stations and draws on the map, so it is registered
        // on the group that those three loads and onMapReady leave.
        mapDispatchGroup?.notify {
            dataManager.getCurrentUser()?.userInfo?.let { userInfo ->
                view?.updateFavorites(userInfo.favoriteTrails)
                view?.updateVisited(userBadges.map { it.trailId })
            }

            // Titles are assigned here as well as after the station load because trails may arrive
            // after stations, in which case the earlier pass found no matching trails.
            assignTrailTitleToChargingStationById()

            // The charging tab shows every trail as a mini marker together with the filtered
            // station markers; the trails tab shows pins for filteredTrails only.
            when (currentTab) {
                TrailTab.CHARGING_STATIONS -> view?.updateMapData(getTrailsAsMapMiniMarkers() + getChargingStationMarkers(), currentTab.mapType)
                else -> view?.updateMapData(getTrailsAsMapPins(), currentTab.mapType)
            }

            getUsersLocation()

            // Restores the selection kept from before the map was rebuilt, for the current tab
            // only.
            when (currentTab) {
                TrailTab.CHARGING_STATIONS -> selectedChargingStation?.let { view?.setSelectedChargingStation(it) }
                TrailTab.TRAILS -> selectedTrail?.let { view?.setSelectedTrail(it) }
                else -> { /* no op */ }
            }

            // Dropping the group makes later leave calls no-ops, and the next onAttachRouter
            // builds a new one.
            mapDispatchGroup = null
        }
        // Runs after the notify registration; when data is already loaded, the else branches call
        // leave synchronously within this call.
        loadAllDataIfMissing()
    }

    override fun addMapViewToTrailsFragment() { /* no op */ }

    override fun onResume() {
        // The flag is cleared before the retry so that another null result can set it again for
        // the next resume.
        if (shouldRetryLocationCheck) {
            shouldRetryLocationCheck = false
            getUsersLocation()
        }
    }

    private fun loadAllDataIfMissing() {
        // Each data source leaves the map dispatch group once it is available
        if (originalAllTrails.isEmpty()) {
            // Only ACTIVE and CLOSED trails are kept; a failed load still calls leave, while a
            // limited connection only tells the view.
            dataManager.getTrails(onSuccess = { trails ->
                val activeTrails = trails.filter { trail -> trail.statusType == TrailStatusType.ACTIVE || trail.statusType == TrailStatusType.CLOSED }
                originalAllTrails = activeTrails
                filteredTrails = activeTrails
                mapDispatchGroup?.leave()
            }, onFailure = { mapDispatchGroup?.leave() }, onLimitedConnection = { view?.limitedConnectivity() })
        } else
            mapDispatchGroup?.leave()

        // Without a signed-in user the badge slot is released at once through the elvis branch,
        // and userBadges stays empty, so no trail shows as visited.
        dataManager.getCurrentUser()?.userId?.let { userId ->
            coroutineScope?.launch {
                ThreadedApiCallHandler.threadedApiCall(
                    { dataManager.getUserBadges(userId) },
                    { badges ->
                        userBadges = badges
                        if (view != null) {
                            view?.apply {
                                updateVisited(userBadges.map { badge -> badge.trailId })
                                // Re-sorting lets a favorites or nearby ordering reach the list
                                // along with the fresh badges; with no sortMethod the list is not
                                // updated here.
                                sortTrailsBySortMethod {
                                    updateTrailsList(sortedTrails)
                                }
                            }
                            mapDispatchGroup?.leave()
                        }
                    },
                    { mapDispatchGroup?.leave() },
                    { mapDispatchGroup?.leave() }
                )
            }
        } ?: mapDispatchGroup?.leave()

        // An empty station list, including an empty result from an earlier load, triggers a new
        // fetch, which leaves the group itself.
        if (sortedChargingStations.isEmpty())
            getAllChargingStations()
        else
            mapDispatchGroup?.leave()
    }

    /**
     * Writes trailTitle onto each station object in place by scanning originalAllTrails for its
     * trailId; stations with no trailId or no matching trail keep their current title, and nothing
     * changes while either list is empty.
     */
    private fun assignTrailTitleToChargingStationById() {
        sortedChargingStations.forEach { chargingStation ->
            chargingStation.trailId?.let { trailId ->
                originalAllTrails.find { trail ->
                    trail.trailId == trailId
                }?.let { trail ->
                    chargingStation.trailTitle = trail.title
                }
            }
        }
    }

    private fun getUsersLocation() {
        // The lookup runs on Dispatchers.IO; a null location arrives through the success callback,
        // not the failure one, and leads to the permission request below.
        coroutineScope?.launch(Dispatchers.IO) {
            ThreadedApiCallHandler.threadedApiCall(
                { dataManager.getLastLocation() },
                { value ->
                    location = value
                    sortTrailsBySortMethod {
                        view?.updateTrailsList(sortedTrails)
                    }
                    // Station order also depends on location; this call pushes the full sorted
                    // station list to the view even when location is null.
                    sortChargingStationsByDistance()
                    view?.showHideKnockout(false)
                    if (location == null) {
                        // Setting the flag before the request lets the next onResume repeat the
                        // lookup.
                        shouldRetryLocationCheck = true
                        view?.requestLocationAccessPermission(this::requestLocationPermissionsCallback)
                    }
                },
                { view?.showCenterButton(false) }
            )
        }
    }

    /**
     * Pins come from filteredTrails so the map follows the search text; a trail with any matching
     * badge gets the TRAIL_VISITED type and visited = true, and distance is fixed at 0.
     */
    private fun getTrailsAsMapPins(): List<MapMarkerItem> =
        filteredTrails.map { trail ->
            val trailVisited = userBadges.any { badge ->
                badge.trailId == trail.trailId
            }
            MapMarkerItem(
                trail.trailId,
                trail.title,
                trail.location,
                if (trailVisited) MarkerType.TRAIL_VISITED else MarkerType.TRAIL,
                trail.latitude,
                trail.longitude,
                distance = 0,
                visited = trailVisited
            )
        }

    /**
     * Mini markers use every loaded trail regardless of the search text, all unselected at zIndex
     * 0, as the trail backdrop of the charging station tab.
     */
    private fun getTrailsAsMapMiniMarkers(): List<MapMarkerItem> =
        originalAllTrails.map { trail ->
            val trailVisited = userBadges.any { badge ->
                badge.trailId == trail.trailId
            }
            MapMarkerItem(
                trail.trailId,
                trail.title,
                trail.location,
                MarkerType.TRAIL_MINI,
                trail.latitude,
                trail.longitude,
                visited = trailVisited,
                isSelected = false,
                zIndex = 0F
            )
        }

    /**
     * Each station marker carries its trail's title both as trailTitle and as trailName; visited
     * reflects badges for the station's trailId, and distance is truncated to an Int, so 1.9
     * becomes 1 and null becomes 0.
     */
    private fun getChargingStationMarkers(): List<MapMarkerItem> =
        filteredChargingStations.map { chargingStation ->
            val trailVisited = userBadges.any { badge ->
                badge.trailId == chargingStation.trailId
            }

            val trailForStation = originalAllTrails.find { trail ->
                trail.trailId == chargingStation.trailId
            }

            MapMarkerItem(
                chargingStation.chargingStationId,
                chargingStation.name,
                chargingStation.trailTitle,
                MarkerType.CHARGING_STATION,
                chargingStation.latitude,
                chargingStation.longitude,
                distance = chargingStation.distance?.toInt() ?: 0,
                visited = trailVisited,
                trailName = trailForStation?.title
            )
        }

    // region ListEventListeners

    override fun onNewSortSelected(sortId: Int) {
        // Unknown ids and a repeat of the current sort are ignored. Choosing RESET stores null,
        // and since sortTrailsBySortMethod does nothing for null, finished never runs and the list
        // is not redrawn from here.
        SortTrailsResult.values().firstOrNull { it.id == sortId }?.let { newSort ->
            if (sortMethod != newSort) {
                sortMethod = if (newSort == SortTrailsResult.RESET) null else newSort
                sortTrailsBySortMethod {
                    view?.updateTrailsList(sortedTrails)
                }
            }
        }
    }

    override fun onSortButtonPressed() {
        // noFavorites is true only for a signed-in user whose favorites list is empty; with no
        // user or no userInfo it is false. The sort sheet shows POPULAR when no sort is set.
        val noFavorites = dataManager.getCurrentUser()?.userInfo?.favoriteTrails?.isEmpty() ?: false
        view?.onShowSort(sortMethod ?: SortTrailsResult.POPULAR, noFavorites)
    }

    override fun navigateToTrailDetails(trail: Trail) {
        router?.navigateToTrailDetails(trail)
    }

    override fun onMapInfoWindowClicked(marker: MapMarkerItem) {
        when (marker.type) {
            // Trail markers are resolved against originalAllTrails by id, and an id with no trail
            // is ignored; station markers open directions to the marker's coordinates with null as
            // the third argument.
            MarkerType.TRAIL, MarkerType.TRAIL_VISITED -> originalAllTrails.find { trail ->
                trail.trailId == marker.id
            }?.let { selected ->
                router?.navigateToTrailDetails(selected)
            }

            MarkerType.CHARGING_STATION -> router?.presentDirections(
                marker.lat.toString(),
                marker.lng.toString(),
                null
            )

            else -> { /* No Op */
            }
        }
    }

    override fun onChargingStationItemDirectionsClicked(latLng: LatLng) {
        router?.presentDirections(latLng.latitude.toString(), latLng.longitude.toString(), null)
    }

    override fun trailSelectedInList(trail: Trail?) {
        // The selection is stored so that the notify block can restore it when the map is rebuilt.
        selectedTrail = trail
        view?.focusMapOnTrail(trail)
    }

    override fun chargingStationSelectedInList(chargingStation: ChargingStation?) {
        selectedChargingStation = chargingStation
        view?.focusMapOnChargingStation(chargingStation)
    }

    override fun onClearSelectedItem() {
        // Only the current tab's selection is cleared; the other tab's field keeps its value.
        when (currentTab) {
            TrailTab.TRAILS -> {
                selectedTrail = null
                view?.setSelectedTrail(null)
            }
            TrailTab.CHARGING_STATIONS -> {
                selectedChargingStation = null
                view?.setSelectedChargingStation(null)
            }
            else -> {}
        }
    }

    //endregion

    // region Map

    override fun onTabSelected(trailTab: TrailTab) {
        // Both selections are cleared before the tab changes, so switching tabs never carries a
        // selection over.
        selectedTrail = null
        selectedChargingStation = null
        currentTab = trailTab
        view?.apply {
            when (trailTab) {
                TrailTab.TRAILS -> updateMapData(getTrailsAsMapPins(), MapType.TRAILS)
                TrailTab.CHARGING_STATIONS -> updateMapData(
                    getTrailsAsMapMiniMarkers() + getChargingStationMarkers(),
                    MapType.CHARGING_STATIONS
                )
                else -> {}
            }
        }
    }

    override fun onMapMarkerClicked(id: Int, type: MarkerType) {
        when (type) {
            MarkerType.TRAIL, MarkerType.TRAIL_VISITED -> {
                // apply returns the index itself, so both blocks see the same value; when no trail
                // matches, the selection is left unchanged and -1 is still passed to the view with
                // the id.
                filteredTrails.indexOfFirst { trail ->
                    trail.trailId == id
                }.apply {
                    if (this != -1) {
                        selectedTrail = filteredTrails[this]
                        selectedChargingStation = null
                    }
                }.apply {
                    view?.scrollAndSelectTrailById(id, this)
                }
            }

            MarkerType.CHARGING_STATION -> {
                // Same pattern as trails: selecting a station clears the trail selection, and -1
                // reaches the view when the id is not in filteredChargingStations.
                filteredChargingStations.indexOfFirst { chargingStation ->
                    chargingStation.chargingStationId == id
                }.apply {
                    if (this != -1) {
                        selectedChargingStation = filteredChargingStations[this]
                        selectedTrail = null
                    }
                }.apply {
                    view?.scrollAndSelectChargingStationById(id, this)
                }
            }
            else -> {}
        }
    }

    override fun centerMapOnUserLocation() {
        // Unlike getUsersLocation this re-sorts nothing; a null location leads straight to the
        // permission request, and a failed lookup does nothing.
        coroutineScope?.launch(Dispatchers.IO) {
            ThreadedApiCallHandler.threadedApiCall(
                { dataManager.getLastLocation() },
                { value ->
                    location = value
                    location?.let { userLocation ->
                        val latLng = LatLng(userLocation.latitude, userLocation.longitude)
                        view?.apply {
                            zoomAndAnimateCameraToLocation(latLng)
                            showHideKnockout(false)
                        }
                    }
                        ?: view?.requestLocationAccessPermission(this::requestLocationPermissionsCallback)
                },
                { /* No Op */ }
            )
        }
    }

    // endregion

    // region Actions

    override fun filterByText(text: String) {
        searchText = text

        // Both lists are refiltered whatever the tab, so the other tab's markers already match the
        // search when it is selected.
        filterTrailsByText()
        filterChargingStationsByText()

        when (currentTab) {
            TrailTab.TRAILS -> {
                view?.updateTrailsList(filteredTrails)
                view?.updateMapData(getTrailsAsMapPins(), MapType.TRAILS)
            }
            TrailTab.CHARGING_STATIONS -> {
                view?.updateChargingStationsList(filteredChargingStations)
                view?.updateMapData(
                    getChargingStationMarkers() + getTrailsAsMapMiniMarkers(),
                    MapType.CHARGING_STATIONS
                )
            }
            else -> {}
        }
    }

    override fun errorDisplayed(displayed: Boolean) {
        view?.showBlurredScreenShot(displayed)
    }

    private fun filterChargingStationsByText() {
        // Case is ignored, and an empty searchText keeps every station because every string
        // contains the empty string.
        filteredChargingStations = sortedChargingStations.filter { chargingStation ->
            chargingStation.name.contains(searchText, true) ||
                    chargingStation.trailTitle.contains(searchText, true)
        }
    }

    private fun filterTrailsByText() {
        if (searchText.isEmpty()) {
            // With no search, the sorted order wins if any sort has run, otherwise the plain
            // loaded order is used.
            filteredTrails = sortedTrails.ifEmpty { originalAllTrails }
        } else {
            // For the search "Rock", a trail whose location is exactly "rock" in lower case lands
            // in the first group and one titled "Red Rock Loop" in the second; both groups keep
            // originalAllTrails order, so an active sort does not reorder search results.
            val lowerSearch = searchText.lowercase(Locale.getDefault())
            // Exact matches come first, followed by partial matches
            val trails = originalAllTrails.filter { trail ->
                trail.title.lowercase(Locale.getDefault()) == lowerSearch || trail.fullStateName()
                    .lowercase(Locale.getDefault()) == lowerSearch || trail.location.lowercase(Locale.getDefault()) == lowerSearch
            }
            // The ids of exact matches keep those trails out of the partial group, so no trail
            // appears twice.
            val trailIds: List<Int> = trails.map { it.trailId }
            val contains = originalAllTrails.filter { trail ->
                !trailIds.contains(trail.trailId) && (trail.title.lowercase(Locale.getDefault())
                    .contains(lowerSearch) ||
                        trail.location.lowercase(Locale.getDefault())
                            .contains(lowerSearch) ||
                        trail.fullStateName().lowercase(Locale.getDefault())
                            .contains(lowerSearch))
            }

            filteredTrails = trails + contains
        }
    }

    /**
     *  Sort trails based on user's preference
     *  @param finished invoked once the trails are sorted
     */
    private fun sortTrailsBySortMethod(finished: () -> Unit) {
        // A null sortMethod skips the whole block, so finished is not invoked; each named sort
        // below invokes it.
        sortMethod?.let { method ->
            when (method) {

                SortTrailsResult.FAVORITE -> {
                    // With no user or no favorites list, sortedTrails keeps its previous value;
                    // otherwise favorites come first, each group ordered by title.
                    dataManager.getCurrentUser()?.userInfo?.favoriteTrails?.map { it.trailId }
                        ?.let { favoriteIds ->
                            val favorites = originalAllTrails.filter { trail ->
                                favoriteIds.contains(trail.trailId)
                            }.sortedBy { trail -> trail.title }
                            val notFavorites = originalAllTrails.filter { trail ->
                                !favoriteIds.contains(trail.trailId)
                            }.sortedBy { trail -> trail.title }

                            sortedTrails = favorites + notFavorites
                        }
                    finished.invoke()
                }

                SortTrailsResult.NEARBY -> {
                    // Without a location the previous order is kept; otherwise trails are ordered
                    // by straight-line distance in meters, which Location.distanceBetween writes
                    // into results[0].
                    location?.run {
                        sortedTrails = originalAllTrails.sortedBy { trail ->
                            val results = FloatArray(1)
                            Location.distanceBetween(latitude, longitude, trail.latitude, trail.longitude, results)
                            results[0]
                        }
                    }
                    finished.invoke()
                }

                SortTrailsResult.ALPHABETICAL -> {
                    sortedTrails = originalAllTrails.sortedBy { trail -> trail.title }
                    finished.invoke()
                }
                SortTrailsResult.DIFFICULTY -> {
                    sortedTrails = originalAllTrails.sortedBy { trail -> trail.difficulty }
                    finished.invoke()
                }

                SortTrailsResult.POPULAR -> {
                    // Most popular first; RATING below likewise puts the highest first, while
                    // ALPHABETICAL and DIFFICULTY ascend.
                    sortedTrails = originalAllTrails.sortedByDescending { trail -> trail.popularity }
                    finished.invoke()
                }

                SortTrailsResult.RATING -> {
                    sortedTrails = originalAllTrails.sortedByDescending { trail -> trail.rating }
                    finished.invoke()
                }

                else -> { /* no op */
                }
            }
        }
    }

    private fun getAllChargingStations() {
        // Launched without an explicit dispatcher, unlike the location lookups on Dispatchers.IO;
        // failure and the third callback both still leave the group.
        coroutineScope?.launch {
            ThreadedApiCallHandler.threadedApiCall(
                { dataManager.getAllChargingStations() },
                { results ->
                    sortedChargingStations = results
                    // The order matters: sort by distance, then assign titles so the text filter
                    // can match trailTitle, then filter, and only then release the station slot of
                    // the group.
                    sortChargingStationsByDistance()
                    assignTrailTitleToChargingStationById()
                    filterChargingStationsByText()
                    mapDispatchGroup?.leave()
                },
                { mapDispatchGroup?.leave() },
                { mapDispatchGroup?.leave() }
            )
        }
    }

    private fun sortChargingStationsByDistance() {
        // With a known location stations are ordered nearest first; without one the current order
        // stays. The view always receives sortedChargingStations, not the filtered list.
        location?.run {
            sortedChargingStations = sortedChargingStations.sortedBy { chargingStation ->
                val results = FloatArray(1)
                Location.distanceBetween(latitude, longitude, chargingStation.latitude, chargingStation.longitude, results)
                results[0]
            }
        }
        view?.updateChargingStationsList(sortedChargingStations)
    }

    // endregion

    private fun requestLocationPermissionsCallback(success: Boolean) {
        // A denied permission ends the retry cycle; a grant refetches the location, which can set
        // the flag again if the result is still null.
        if (!success) {
            shouldRetryLocationCheck = false
        }
        if (view != null) {
            if (success) {
                getUsersLocation()
            } else {
                view?.showCenterButton(false)
                // Without a location the NEARBY order cannot be computed, so the sort is forced to
                // POPULAR and the list is refreshed.
                sortMethod = SortTrailsResult.POPULAR
                sortTrailsBySortMethod {
                    view?.updateTrailsList(sortedTrails)
                }
            }
        }
    }

    companion object {
        /**
         * Must equal the number of leave sources: map ready, trails, badges and charging stations.
         */
        private const val MAP_DISPATCH_GROUP_INIT_COUNT = 4
        const val WIDE_ZOOM = 3.1F
        /**
         * The suggestion overlay appears when the stored visit count equals this value.
         */
        private const val TRAIL_VISITS_UNTIL_SUGGESTION = 2
    }
}
