package com.obdaren.JeepBOH.data.persistentStore.entities

import com.obdaren.JeepBOH.domain.models.TrailSet

/**
 * Every field has a non-null default of zero, false, an empty string or an empty list, so partial
 * data still builds an entity.
 */
data class TrailSetEntity(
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
    val trails: List<TrailSetItemEntity> = listOf(),
    val userId: Int = 0
){
    fun toDomainModel() : TrailSet{
        return TrailSet(
            awardImageUrl = awardImageUrl,
            completedTrails = completedTrails,
            completionThreshold = completionThreshold,
            imageUrl = imageUrl,
            isComplete = isComplete,
            isEnabled = isEnabled,
            location = location,
            message = message,
            success = success,
            title = title,
            totalTrails = totalTrails,
            trailSetId = trailSetId,
            trails = trails.map { it.toDomainModel() },
            userId = userId
        )
    }
}
