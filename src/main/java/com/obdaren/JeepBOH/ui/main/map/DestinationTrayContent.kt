/*
 * Renders the full destination tray list inside a ComposeView and sends its favorite and selection
 * callbacks to the fragment's presenter, using the same routing as the horizontal list. A
 * nested-scroll connection offers upward pre-scroll deltas to the hosting view's nested-scroll
 * parents, so they can consume them before the list scrolls.
 */
package com.obdaren.JeepBOH.ui.main.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obdaren.JeepBOH.domain.models.MapDestinationType
import com.obdaren.JeepBOH.ui.main.map.uiComponents.BoHDestinationTrayList
import com.obdaren.JeepBOH.util.toIntArray
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.Flow

@Composable
fun DestinationTrayContent(
    uiStateFlow: Flow<DestinationsUiState>,
    fragment: DestinationsFragment,
    view: ComposeView,
) {
    val uiState = uiStateFlow.collectAsStateWithLifecycle(initialValue = DestinationsUiState())
    // Remembered so one connection instance survives recomposition; it keeps the fragment and view
    // captured in the first composition.
    val connection =
        remember {
            object : NestedScrollConnection {
                // Upward scrolls go to the hosting view first while the bottom sheet is not expanded.
                override fun onPreScroll(
                    available: Offset,
                    source: NestedScrollSource,
                ): Offset {
                    // Only negative y deltas are offered, and only while the sheet is not
                    // expanded; every other case falls to the final return.
                    if (available.y < 0 && fragment.bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                        // Index 1 receives the y distance the parents consumed, and index 0 the x
                        // distance.
                        val consumedValues = IntArray(size = 2)
                        // x is 0 and the float delta is truncated toward zero, so -12.7 becomes
                        // -12; no offset-in-window array is requested.
                        view.dispatchNestedPreScroll(
                            0,
                            available.y.toInt(),
                            consumedValues,
                            null,
                        )
                        // Reports only the y the parents consumed, so the list scrolls by the
                        // rest; if the parents took nothing, the list gets the whole delta.
                        return Offset(x = 0f, y = consumedValues[1].toFloat())
                    }
                    return Offset.Zero
                }
            }
        }

    BoHDestinationTrayList(
        modifier = Modifier.nestedScroll(connection),
        uiState.value.trayDestinations,
        { isFavorite, mapDestination -> fragment.presenter.onFavoriteClicked(isFavorite, mapDestination) },
        { selectedDestination ->
            when (selectedDestination.mapDestinationType) {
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
            fragment.search?.clearFocus()
        },
    )
}
