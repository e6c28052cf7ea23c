/*
 * Holds the JSON key names for trail and event identifiers in analytics properties.
 */
package com.obdaren.JeepBOH.data.network.analytics

object JsonCustomPropertiesKeys {

    /* Trail / Map */
    const val KEY_TRAIL_ID = "TrailId"

    /* Event */
    const val KEY_EVENT_ID = "EventId"
}
