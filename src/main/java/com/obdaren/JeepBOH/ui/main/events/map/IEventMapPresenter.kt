/*
 * Contract for the event map presenter, which takes map and list callbacks from an IEventMapView,
 * routes through IMainRouter and publishes screen state.
 */
package com.obdaren.JeepBOH.ui.main.events.map

import com.obdaren.JeepBOH.domain.models.MapDestination
import com.obdaren.JeepBOH.ui.common.maps.MapMarkerItem
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.google.android.gms.maps.model.LatLngBounds
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

import kotlinx.coroutines.flow.StateFlow

interface IEventMapPresenter : IMvprPresenter<IEventMapView, IMainRouter> {
    fun onMapReady()
    fun onResume()
    fun onListItemCentered(destination: MapDestination)
    fun onMapMarkerClicked(mapMarkerItem: MapMarkerItem)
    fun onMapCoordinatesChanged(latLngBounds: LatLngBounds?)
    fun navigateToEventDetails(eventId: Int)
    fun cancelScope()
    /**
     * The current state is always readable through value, and each new collector first receives
     * the latest state.
     */
    val uiState: StateFlow<EventMapUiState>

    fun centerMapOnUserLocation()

    fun errorDisplayed(displayed: Boolean)
}
