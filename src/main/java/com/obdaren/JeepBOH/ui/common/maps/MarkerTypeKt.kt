/*
 * Gives the short metric name for a marker kind, folding each visited variant into its base name.
 */
package com.obdaren.JeepBOH.ui.common.maps

fun MarkerType.toMetricName(): String =
    when (this.id) {
        MarkerType.TRAIL.id,
        MarkerType.TRAIL_VISITED.id,
        MarkerType.DIGITAL_TRAIL.id,
        MarkerType.DIGITAL_TRAIL_VISITED.id -> {
            "trail"
        }
        MarkerType.EVENT.id,
        MarkerType.EVENT_VISITED.id -> "event"
        MarkerType.LIMITED_TRAIL.id,
        MarkerType.LIMITED_TRAIL_VISITED.id -> "limited-trail"
        MarkerType.TRAIL_CHALLENGE.id,
        MarkerType.TRAIL_CHALLENGE_VISITED.id -> "trail-set"
        else -> {
            "Unknown"
        }
    }
