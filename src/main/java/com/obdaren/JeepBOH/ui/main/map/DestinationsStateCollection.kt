/*
 * Fans one UI state flow out to four child coroutines in the given scope, each pushing one part of
 * the state into the fragment. Result count and selection use their own collector classes, user
 * location goes through LocationCollector, and markers are applied only while the fragment's map
 * is ready.
 */
package com.obdaren.JeepBOH.ui.main.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

fun CoroutineScope.collectDestinationState(
    uiStateFlow: Flow<DestinationsUiState>,
    fragment: DestinationsFragment
) {
    launch {
        ResultsCountCollection(
            uiStateFlow,
            fragment
        ).collect()
    }
    launch {
        SelectionCollection(
            uiStateFlow,
            fragment
        ).collect()
    }
    launch {
        // A null between equal locations breaks deduplication, so A, null, A reaches the collector
        // as A twice.
        uiStateFlow.map { it.userLocation }
            .distinctUntilChanged()
            .filterNotNull()
            .collect(
                LocationCollector(
                    fragment
                )
            )
    }

    // Markers are only applied once the map is ready
    launch {
        // combine re-emits when either side changes, so the latest markers are applied as soon as
        // the map becomes ready.
        fragment.mapReadyState
            .combine(uiStateFlow.map { it.filteredMapMarkers }.distinctUntilChanged()) { map, markers ->
                map to markers
            }
            .collect { (map, markers) ->
                if (map != null) {
                    fragment.mapFragment?.setMarkers(markers)
                    fragment.presenter.refreshUserLocation()
                }
            }
    }
}
