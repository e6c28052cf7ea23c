/*
 * Carries one trail item's fields, each with a default so it can be built with no arguments, and
 * converts them to the TrailItem domain model.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities

import com.obdaren.JeepBOH.domain.models.TrailItem

data class TrailSetItemEntity(
    val badgeImageUrl: String = "",
    val imageUrl: String = "",
    val isComplete: Boolean = false,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val location: String = "",
    val title: String = "",
    val trailId: Int = 0
) {
    /**
     * A null latitude or longitude becomes 0.0, so a missing coordinate reads as zero.
     */
    fun toDomainModel(): TrailItem {
        return TrailItem(
            badgeImageUrl = badgeImageUrl,
            imageUrl = imageUrl,
            isComplete = isComplete,
            latitude = latitude ?: 0.0,
            longitude = longitude ?: 0.0,
            location = location,
            title = title,
        )
    }
}
