/*
 * View contract for the trails screen, extending IConnectivityView. It receives map markers with a
 * map type, trail and charging station lists, and favorite and visited trail data. It also takes
 * commands to focus or move the map, set and scroll to selected items, toggle the center button
 * and the blurred screenshot, react to tab switches, show the sort picker and drop search focus.
 */
package com.obdaren.JeepBOH.ui.main.trails

import android.location.Location
import com.obdaren.JeepBOH.data.models.ChargingStation
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.models.UserFavoriteTrail
import com.obdaren.JeepBOH.ui.common.IConnectivityView
import com.obdaren.JeepBOH.ui.common.maps.MapMarkerItem
import com.obdaren.JeepBOH.ui.common.maps.MapType

interface ITrailsView: IConnectivityView {
    fun updateMapData(mapItems: List<MapMarkerItem>, mapType: MapType)
    fun updateTrailsList(trails: List<Trail>)
    fun updateChargingStationsList(chargingStations: List<ChargingStation>)
    fun updateFavorites(favoritesTrails:List<UserFavoriteTrail>)
    fun updateVisited(visitedTrailIds:List<Int>)
    /**
     * Both the trail id and its marker index are passed, so the implementation can select without
     * searching.
     */
    fun scrollAndSelectTrailById(selectedTrailId: Int, trailMarkerIndex: Int)
    fun showBlurredScreenShot(display: Boolean)
    fun focusMapOnTrail(trail: Trail)
    fun focusMapOnChargingStation(station: ChargingStation)
    fun moveMapToLatLong(latitude: Double, longitude: Double, zoomLevel: Float)
    fun updateUserLocation(currentLocation: Location)
    fun setSelectedTrail(selectedTrail: Trail?)
    fun setSelectedChargingStation(selectedChargingStation: ChargingStation?)
    fun scrollAndSelectChargingStationById(selectedId: Int, selectedIndex: Int)
    fun showCenterButton(shouldCenter: Boolean)
    fun onTabChangedToTrails()
    fun onTabChangedToChargingStations()
    /**
     * Receives the active sort and a flag for hiding the favorites option.
     */
    fun onShowSort(currentSort: SortTrailsResult, hideFavorites: Boolean)
    fun loseSearchFocus()
}
