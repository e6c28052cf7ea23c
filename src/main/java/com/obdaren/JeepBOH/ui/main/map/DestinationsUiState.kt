/*
 * Holds one immutable snapshot of the destinations screen: the full and tray destination lists,
 * filtered map markers, selection, sort order, map filter and user location. With every default,
 * it is empty and sorted NEARBY.
 */
package com.obdaren.JeepBOH.ui.main.map

import android.location.Location
import com.obdaren.JeepBOH.data.models.MapFilterState
import com.obdaren.JeepBOH.domain.models.MapDestination
import com.obdaren.JeepBOH.ui.common.maps.MapMarkerItem

data class DestinationsUiState(
    val destinations: List<MapDestination> = emptyList(),
    val trayDestinations: List<MapDestination> = emptyList(),
    val filteredMapMarkers: List<MapMarkerItem> = emptyList(),
    val selection: Selection = Selection(),
    val sortOrder: SortDestinationsResult = SortDestinationsResult.NEARBY,
    val mapFilterState: MapFilterState = MapFilterState(),
    val userLocation: Location? = null,
)
