/*
 * Holds one marker's name, location text, coordinates and a string per MarkerType.
 */
package com.obdaren.JeepBOH.ui.main.events.map

import com.obdaren.JeepBOH.ui.common.maps.MarkerType

internal data class MarkerAggregator(
    val name: String,
    val location: String,
    val types: Map<MarkerType, String>,
    val lat: Double,
    val lng: Double,
)
