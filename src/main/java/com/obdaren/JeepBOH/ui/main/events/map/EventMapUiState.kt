/*
 * Immutable snapshot of the event map screen: destinations, current selection, sort order and user
 * location.
 */
package com.obdaren.JeepBOH.ui.main.events.map

import android.location.Location

import com.obdaren.JeepBOH.domain.models.MapDestination
import com.obdaren.JeepBOH.ui.main.map.Selection
import com.obdaren.JeepBOH.ui.main.map.SortDestinationsResult

data class EventMapUiState(
    val destinations: List<MapDestination> = emptyList(),
    val selection: Selection = Selection(),
    val sortOrder: SortDestinationsResult = SortDestinationsResult.NEARBY,
    val userLocation: Location? = null,
)
