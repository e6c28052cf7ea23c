/*
 * Holds one trail point's coordinates and identifiers, with no defaults, and copies them into its
 * persistence entity.
 */
package com.obdaren.JeepBOH.domain.models

import com.obdaren.JeepBOH.data.persistentStore.entities.TrailSetTrailsEntity

data class TrailSetTrails(
    val latitude: Double,
    val longitude: Double,
    val title: String,
    val trailId: Int,
    val type: String,
    val uniqueId: String
) {
    fun toEntity(): TrailSetTrailsEntity {
        // Named arguments keep each value on its field whatever the entity's parameter order is.
        return TrailSetTrailsEntity(title = this.title, latitude = this.latitude, longitude = this.longitude, trailId = this.trailId, type = this.type, uniqueId = this.uniqueId)
    }
}
