/*
 * The three kinds of content a map can show.
 */
package com.obdaren.JeepBOH.ui.common.maps

enum class MapType {
    TRAILS,
    CHARGING_STATIONS,
    EVENTS
}
