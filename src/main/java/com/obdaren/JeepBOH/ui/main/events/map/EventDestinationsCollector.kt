/*
 * Redraws the horizontal event card list in a Compose view each time the destinations or the
 * selection change. Each emission replaces the whole content with a composable that shows the list
 * only when destinations exist. Card taps lead to event-detail navigation, and centering a card is
 * reported to the presenter.
 */
package com.obdaren.JeepBOH.ui.main.events.map

import android.location.Location
import androidx.compose.runtime.remember
import com.obdaren.JeepBOH.domain.models.MapDestination
import com.obdaren.JeepBOH.ui.main.map.Selection
import com.obdaren.JeepBOH.ui.main.map.uiComponents.BoHEventHorizontalList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Event destinations collector.
 */
internal class EventDestinationsCollector(
    private val eventMapFragment: EventMapFragment,
) : FlowCollector<Pair<List<MapDestination>, Selection>> {

    override suspend fun emit(value: Pair<List<MapDestination>, Selection>) {
        val (eventDestinations, selection) = value
        // setContent replaces the earlier composition, so an empty list clears the cards; if the
        // binding is null the emission is dropped.
        eventMapFragment.viewBinding?.composeEventHorizontalList?.setContent {
            if (eventDestinations.isNotEmpty()) {
                // Without a user location a new blank Location is passed, a destination with no
                // eventId navigates with id 0, and favorite clicks do nothing; remember keyed on
                // the fragment keeps the callbacks stable across recompositions.
                BoHEventHorizontalList(
                    listState = eventMapFragment.lazyListState,
                    selection = selection,
                    destinationList = eventDestinations,
                    userLocation = eventMapFragment.mapFragment?.usersLocation ?: Location(""),
                    onFavoriteClick = remember { { _: Boolean, _: MapDestination -> } },
                    onClick = remember(eventMapFragment) {
                        { safeTrail: MapDestination ->
                            eventMapFragment.presenter.navigateToEventDetails(safeTrail.eventId ?: 0)
                        }
                    },
                    onCenterItemChanged = remember(eventMapFragment) {
                        { destination: MapDestination -> eventMapFragment.presenter.onListItemCentered(destination) }
                    }
                )
            }
        }
    }
}
