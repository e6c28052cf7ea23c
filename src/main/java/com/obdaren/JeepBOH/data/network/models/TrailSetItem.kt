/*
 * Holds one trail of a set, where the image and coordinates may be missing, and maps it into a
 * domain TrailItem in which those fields are never null.
 */
package com.obdaren.JeepBOH.data.network.models

import com.obdaren.JeepBOH.domain.models.TrailItem

data class TrailSetItem(
    val badgeImageUrl: String,
    val imageUrl: String? = "",
    val isComplete: Boolean,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val location: String,
    val title: String,
    val trailId: Int
) {
    /**
     * Each missing value gets a fallback: a null imageUrl becomes "", and a null latitude or
     * longitude becomes 0.0.
     */
    fun toDomainModel(): TrailItem {
        return TrailItem(
            badgeImageUrl,
            imageUrl ?: "",
            isComplete,
            latitude ?: 0.0,
            longitude ?: 0.0,
            location,
            title,
            trailId
        )
    }
}
