/*
 * Launches the event map's coroutines in the given scope: the command, state and selection
 * observers start only after the map fragment reports ready, while user-location updates run on
 * their own from the start.
 */
package com.obdaren.JeepBOH.ui.main.events.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal fun EventMapFragment.startMapFlows(scope: CoroutineScope) {
    scope.launch {
        // The map observers are only started once the map fragment reports it is ready.
        mapFragmentReady.first { it }

        launch { observeMapCommands(this@startMapFlows) }

        launch { observeMapState(this@startMapFlows) }

        launch {
            // Only selection changes reach SelectionCollector, so consecutive states with an equal
            // selection are dropped.
            presenter.uiState
                .map { it.selection }
                .distinctUntilChanged()
                .collect(SelectionCollector(this@startMapFlows))
        }
    }

    scope.launch {
        userLocation
            .filterNotNull()
            .collect { location -> updateUserLocation(location) }
    }
}
