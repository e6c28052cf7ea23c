/*
 * Defines the presenter contract behind the destinations fragment. View events come in through the
 * on and navigate methods: map taps and bounds, filter and sort buttons, text search, favorites,
 * list centering and info window choices. The presenter answers by calling IDestinationsView and
 * by publishing uiState for the Compose views to collect. The fragment reads
 * isGoogleServicesAvailable when the sheet collapses, calls onResume from its own onResume and
 * calls cancelScope from onDestroy.
 */
package com.obdaren.JeepBOH.ui.main.map

import com.obdaren.JeepBOH.data.models.MapFilterState
import com.obdaren.JeepBOH.domain.models.MapDestination
import com.obdaren.JeepBOH.domain.models.MapDestinationType
import com.obdaren.JeepBOH.ui.common.maps.MapMarkerItem
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.google.android.gms.maps.model.LatLngBounds
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter
import kotlinx.coroutines.flow.StateFlow

interface IDestinationsPresenter : IMvprPresenter<IDestinationsView, IMainRouter> {
    fun addMapViewToDestinationsFragment()

    fun refreshUserLocation()

    fun onFilterButtonPressed()

    fun onSortButtonPressed()

    fun cancelScope()

    fun onMapMarkerClicked(mapMarkerItem: MapMarkerItem)

    fun onMapNoMarkerClicked()

    fun onMapReady()

    fun updateMapTypesFilter(types: Set<MapDestinationType>)

    fun onNewSortSelected(sortId: Int)

    fun centerMapOnUserLocation()

    fun filterByText(text: String)

    fun navigateToChallengesDetail(id: Int)

    fun onFavoriteClicked(
        isFavorite: Boolean,
        mapDestination: MapDestination,
    )

    fun navigateToDestinationDetail(
        id: Int,
        type: MapDestinationType = MapDestinationType.CORE_TRAILS,
    )

    fun navigateToEventDetails(eventId: Int)

    fun onListItemCentered(destination: MapDestination)

    fun onMapInfoWindowItemSelected(id: String)

    fun errorDisplayed(displayed: Boolean)

    fun trackMultiPinItemClickEvent(
        id: String,
        type: String,
    )

    fun onResume()

    fun updateMapFilterSate(mapFilterState: MapFilterState)

    fun onMapCoordinatesChanged(latLngBounds: LatLngBounds?)

    val uiState: StateFlow<DestinationsUiState>

    /**
     * Whether Google Play services are usable on this device.
     */
    val isGoogleServicesAvailable: Boolean
}
