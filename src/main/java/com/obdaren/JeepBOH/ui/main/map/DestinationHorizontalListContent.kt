/*
 * Renders the horizontal destination list from the UI state flow and sends its favorite toggles,
 * taps and centering events to the fragment's presenter. A tap picks a detail screen by
 * destination type, then clears focus from the fragment's search field.
 */
package com.obdaren.JeepBOH.ui.main.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obdaren.JeepBOH.domain.models.MapDestinationType
import com.obdaren.JeepBOH.ui.main.map.uiComponents.BoHHorizontalList
import kotlinx.coroutines.flow.Flow

@Composable
fun DestinationHorizontalListContent(
    uiStateFlow: Flow<DestinationsUiState>,
    fragment: DestinationsFragment,
) {
    // Starts from an empty default state and collects only while the lifecycle is at least
    // STARTED.
    val uiState = uiStateFlow.collectAsStateWithLifecycle(initialValue = DestinationsUiState())
    // Nothing is drawn while the tray list is empty, including before the first emission.
    if (uiState.value.trayDestinations.isNotEmpty()) {
        BoHHorizontalList(
            uiState.value.selection,
            Modifier,
            uiState.value.trayDestinations,
            { isFavorite, mapDestination -> fragment.presenter.onFavoriteClicked(isFavorite, mapDestination) },
            { selectedDestination ->
                when (selectedDestination.mapDestinationType) {
                    // All three trail kinds share one detail screen, and a missing trailId falls
                    // back to 0.
                    MapDestinationType.CORE_TRAILS,
                    MapDestinationType.LIMITED_TRAILS,
                    MapDestinationType.DIGITAL_TRAILS,
                    ->
                        fragment.presenter.navigateToDestinationDetail(
                            selectedDestination.trailId ?: 0,
                            selectedDestination.mapDestinationType,
                        )

                    MapDestinationType.TRAIL_CHALLENGES ->
                        fragment.presenter.navigateToChallengesDetail(
                            selectedDestination.trailSetId ?: 0,
                        )
                    MapDestinationType.EVENTS -> fragment.presenter.navigateToEventDetails(selectedDestination.eventId ?: 0)
                    else -> {}
                }
                // Runs for every tap, including types that match no navigation branch.
                fragment.search?.clearFocus()
            },
            { destination -> fragment.presenter.onListItemCentered(destination) },
        )
    }
}
