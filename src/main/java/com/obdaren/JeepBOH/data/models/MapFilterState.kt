/*
 * Holds the map filter settings, which by default select every MapDestinationType entry, empty
 * search text and DifficultyRange(1, 10).
 */
package com.obdaren.JeepBOH.data.models

import com.obdaren.JeepBOH.domain.models.MapDestinationType

data class MapFilterState(
    val mapTypes: Set<MapDestinationType> = MapDestinationType.entries.toSet(),
    val searchText: String = "",
    val minMaxDifficulty: DifficultyRange = DifficultyRange(1, 10)
)
