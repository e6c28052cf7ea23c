/*
 * Describes a trail by its images, location, title, ID and completion flag; every field has a
 * default, so TrailItem() alone is valid, and toEntity maps it to a TrailSetItemEntity.
 */
package com.obdaren.JeepBOH.domain.models

import com.obdaren.JeepBOH.data.persistentStore.entities.TrailSetItemEntity

data class TrailItem(
    val badgeImageUrl: String = "",
    val imageUrl: String = "",
    val isComplete: Boolean = false,
    val latitude: Double? =null,
    val longitude: Double?=null,
    val location: String = "",
    val title: String = "",
    val trailId: Int = 0,
) {
    fun toEntity(): TrailSetItemEntity {
        return TrailSetItemEntity(
            badgeImageUrl = this.badgeImageUrl,
            imageUrl = this.imageUrl,
            isComplete = this.isComplete,
            latitude = this.latitude ?: 0.0,
            longitude = this.longitude ?: 0.0,
            location = this.location,
            title = this.title,
            trailId = this.trailId
        )
    }

}
