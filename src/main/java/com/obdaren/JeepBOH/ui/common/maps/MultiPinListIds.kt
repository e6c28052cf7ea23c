/*
 * Optional id and marker-kind pairs for a trail, trail challenge and event.
 */
package com.obdaren.JeepBOH.ui.common.maps

class MultiPinListIds(
    val trail: Pair<String, MarkerType>? = null,
    val trailChallenge: Pair<String, MarkerType>? = null,
    val event: Pair<String, MarkerType>? = null,
)
