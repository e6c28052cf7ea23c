package com.obdaren.JeepBOH.domain.models

/**
 * Enum representing different types of destinations on the map.
 */
enum class MapDestinationType {

    CORE_TRAILS,
    LIMITED_TRAILS,
    DIGITAL_TRAILS,
    COMPLETED_TRAILS,
    EVENTS,
    /**
     * Measured by distance to its nearest set trail, not its own coordinates.
     */
    TRAIL_CHALLENGES,
    UNKNOWN
}
