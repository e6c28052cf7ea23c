/*
 * Maps integer pin ids to pin kinds; get returns null for unknown ids.
 */
package com.obdaren.JeepBOH.ui.main.trails

enum class MapPinType(val id: Int) {
    TRAIL(0),
    CHARGING_STATION(1),
    TRAIL_VISITED(2);

    companion object {
        private val map = values().associateBy(MapPinType::id)
        fun get(id: Int) = map[id]
    }
}
