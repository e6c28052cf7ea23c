/*
 * Defines what the presenter can ask of the destinations screen. It can show or hide the center
 * button, map container, card list and info window, open the sort and filter dialogs, move the map
 * and update the user's location.
 */
package com.obdaren.JeepBOH.ui.main.map

import android.location.Location
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.common.IConnectivityView
import com.obdaren.JeepBOH.ui.common.maps.MapMarkerItem

interface IDestinationsView : IConnectivityView {
    fun showCenterButton(show: Boolean)

    fun showBlurredScreenShot(show: Boolean)

    /**
     * currentSort is the row marked as selected in the sort list.
     */
    fun onShowSort(
        currentSort: SortDestinationsResult,
        hideFavorites: Boolean,
    )

    fun onShowFilter()

    fun loseSearchFocus()

    fun horizontalListVisibility(visible: Boolean)

    fun updateUserLocation(userLocation: Location)

    fun moveMapToLatLong(
        lat: Double,
        lng: Double,
        zoom: Float,
    )

    fun setSelectedDestination(selectedTrail: Trail?)

    fun showCustomViewForMarker(mapMarkerItem: MapMarkerItem)

    fun highlightSelectedMarker(selectedId: String)
}
