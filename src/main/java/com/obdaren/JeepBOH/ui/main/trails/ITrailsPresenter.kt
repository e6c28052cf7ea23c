/*
 * Presenter contract for the trails screen, bound to ITrailsView and IMainRouter through
 * IMvprPresenter. It gives entry points for map marker and info window taps, trail or charging
 * station selection from lists, clearing a selection, tab changes, text filtering, sorting,
 * centering on the user, directions, and lifecycle and map readiness events.
 */
package com.obdaren.JeepBOH.ui.main.trails

import com.obdaren.JeepBOH.data.models.ChargingStation
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.common.maps.MapMarkerItem
import com.obdaren.JeepBOH.ui.common.maps.MarkerType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.google.android.gms.maps.model.LatLng
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface ITrailsPresenter: IMvprPresenter<ITrailsView, IMainRouter> {
    fun onMapMarkerClicked(id: Int, markerType: MarkerType)
    fun trailSelectedInList(trail: Trail)
    fun chargingStationSelectedInList(chargingStation: ChargingStation)
    fun onClearSelectedItem()
    fun navigateToTrailDetails(trail: Trail)
    fun onResume()
    fun onChargingStationItemDirectionsClicked(chargingStationLatLng: LatLng)
    fun addMapViewToTrailsFragment()
    fun onMapReady()
    fun onTabSelected(tabResType: TrailTab)
    fun centerMapOnUserLocation()
    fun filterByText(text: String)
    fun onMapInfoWindowClicked(mapMarkerItem: MapMarkerItem)
    fun errorDisplayed(errorDisplayed: Boolean)
    fun onSortButtonPressed()
    fun onNewSortSelected(sortId: Int)
}
