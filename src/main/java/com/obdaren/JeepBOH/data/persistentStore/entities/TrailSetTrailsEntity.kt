package com.obdaren.JeepBOH.data.persistentStore.entities

import com.obdaren.JeepBOH.domain.models.TrailSetTrails
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class TrailSetTrailsEntity(
    @Id var idEntity: Long = 0,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val title: String = "",
    val trailId: Int = 0,
    val type: String = "",
    val uniqueId: String = ""
) {
    // Store reference used by ObjectBox to resolve relations
    @Transient
    @JvmField
    var __boxStore: BoxStore? = null

    /**
     * Set up here, as the ObjectBox bytecode transformer (not run in this build) would do.
     */
    @JvmField
    var mapDestination : ToOne<MapDestinationEntity> = ToOne(this, TrailSetTrailsEntity_.mapDestination)

    /**
     * Neither idEntity nor the mapDestination link is copied into the model.
     */
    fun toModel(): TrailSetTrails {
        return TrailSetTrails(
            latitude = latitude,
            longitude = longitude,
            title = title,
            trailId = trailId,
            type = type,
            uniqueId = uniqueId
        )
    }
}
