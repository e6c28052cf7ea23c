/*
 * ObjectBox row for the map filter settings. toModel turns the stored type names back into
 * destination types and pairs the two difficulty bounds into a DifficultyRange.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities

import com.obdaren.JeepBOH.data.models.DifficultyRange
import com.obdaren.JeepBOH.data.models.MapFilterState
import com.obdaren.JeepBOH.domain.models.MapDestinationType
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class MapFilterStateEntity(
    @Id var idEntity: Long = 0,
    val mapTypes: List<String> = emptyList(),
    val searchText: String = "",
    val minDifficulty: Int = 1,
    val maxDifficulty: Int = 9
) {

    /**
     * toSet collapses repeated stored type names, so a duplicate yields a single entry.
     */
    fun toModel(): MapFilterState = MapFilterState(
        mapTypes = mapTypes.map { MapDestinationType.valueOf(it) }.toSet(),
        searchText = searchText,
        minMaxDifficulty = DifficultyRange(minDifficulty, maxDifficulty)
    )
}
