/*
 * Holds one trail set's progress counts and trails, each field defaulted so an empty set needs no
 * arguments, and converts it into its persistence entity.
 */
package com.obdaren.JeepBOH.domain.models

import com.obdaren.JeepBOH.data.persistentStore.entities.TrailSetEntity

data class TrailSet(
    val awardImageUrl: String = "",
    val completedTrails: Int = 0,
    val completionThreshold: Int = 0,
    val imageUrl: String = "",
    val isComplete: Boolean = false,
    val isEnabled: Boolean = false,
    val location: String = "",
    val message: String = "",
    val success: Boolean = false,
    val title: String = "",
    val description: String = "",
    val totalTrails: Int = 0,
    val trailSetId: Int = 0,
    val trails: List<TrailItem> = listOf(),
    val userId: Int = 0
) {
    fun toEntity(): TrailSetEntity {
        // Arguments are positional, so their order must match TrailSetEntity's constructor; a swap
        // between same-typed fields would still compile. Each trail converts through its own
        // toEntity.
        return TrailSetEntity(
            awardImageUrl,
            completedTrails,
            completionThreshold,
            imageUrl,
            isComplete,
            isEnabled,
            location,
            message,
            success,
            title,
            description,
            totalTrails,
            trailSetId,
            trails.map { it.toEntity() },
            userId
        )
    }
}
