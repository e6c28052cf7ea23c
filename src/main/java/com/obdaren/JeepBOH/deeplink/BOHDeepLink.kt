/*
 * Groups the keys used to pass deep-link parameters as extra data.
 */
package com.obdaren.JeepBOH.deeplink

object BOHDeepLink {

    enum class ExtraData (val key: String) {
        TRAIL_ID("trailID"), EVENT_ID("eventID"), EVENT_FILTER("filter")
    }
}
