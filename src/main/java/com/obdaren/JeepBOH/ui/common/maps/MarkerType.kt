/*
 * Pin kinds, each tagged with a numeric id that can be mapped back to its kind.
 */
package com.obdaren.JeepBOH.ui.common.maps

enum class MarkerType(val id: Int) {
    TRAIL(0),
    TRAIL_VISITED(2),
    TRAIL_MINI(3),
    EVENT(4),
    EVENT_VISITED(5),
    LIMITED_TRAIL(6),
    LIMITED_TRAIL_VISITED(7),
    DIGITAL_TRAIL(8),
    DIGITAL_TRAIL_VISITED(9),
    TRAIL_CHALLENGE( 10),
    TRAIL_CHALLENGE_VISITED( 11),
    UNKNOWN(12);

    companion object {
        private val map = MarkerType.values().associateBy(MarkerType::id)
        /**
         * Returns null for ids with no entry, such as 1 or 13.
         */
        fun get(id: Int) = map[id]
    }
}
