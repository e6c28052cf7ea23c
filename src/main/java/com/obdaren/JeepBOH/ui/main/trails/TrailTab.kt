/*
 * Pairs each screen tab with its tab index and map type.
 */
package com.obdaren.JeepBOH.ui.main.trails

import com.obdaren.JeepBOH.ui.common.maps.MapType

enum class TrailTab(val position: Int, val mapType: MapType) {
    TRAILS(0, MapType.TRAILS),
    CHARGING_STATIONS(1, MapType.CHARGING_STATIONS)
}
