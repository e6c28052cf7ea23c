/*
 * Stores a map destination as an ObjectBox row and turns it back into the domain MapDestination.
 * Plain fields hold the row's own data. A to-one link to UserDestinations and a backlinked list of
 * TrailSetTrailsEntity rows hold its relations. toModel walks that backlinked list, which
 * ObjectBox resolves through the store the entity belongs to.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities

import com.obdaren.JeepBOH.domain.models.MapDestination
import com.obdaren.JeepBOH.domain.models.MapDestinationType
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Unique
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

/**
 * uniqueId has a unique index, so ObjectBox rejects putting a second row with the same value;
 * highDifficulty is indexed for queries.
 */
@Entity
data class MapDestinationEntity(
    @Id var idEntity: Long = 0,
    val backgroundImageUrl: String = "",
    val badgeEarned: Boolean = false,
    val badgeEarnedDate: String = "",
    val badgeIconUrl: String = "",
    val eventId: Int = 0,
    val digitalOnlyBadge: Boolean = false,
    val favorited: Boolean = false,
    @Index val highDifficulty: Int = 0,
    val latitude: Double = 0.0,
    val location: String = "",
    val city: String = "",
    val state: String = "",
    val longitude: Double = 0.0,
    val lowDifficulty: Int = 0,
    val title: String = "",
    val trailId: Int = 0,
    val trailSetId: Int = 0,
    val trailRating: Double = 0.0,
    val mapDestinationType: String = "UNKNOWN",
    @Unique val uniqueId: String = ""
) {
    // Store reference used by ObjectBox to resolve relations
    @Transient
    @JvmField
    var __boxStore: BoxStore? = null

    /**
     * Points to at most one UserDestinations row, and the target's id is kept on this entity's
     * row.
     */
    @JvmField
    var userDestinations: ToOne<UserDestinations> = ToOne(this, MapDestinationEntity_.userDestinations)

    /**
     * Nothing is stored on this row; ObjectBox fills the list from TrailSetTrailsEntity rows whose
     * to-one relation targets this entity.
     */
    @Backlink
    @JvmField
    var trailSetTrails: ToMany<TrailSetTrailsEntity> = ToMany(this, MapDestinationEntity_.trailSetTrails)

    fun toModel(): MapDestination {
        val trailSetTrailModels = trailSetTrails.map { it.toModel() }
        // valueOf throws IllegalArgumentException when the stored string does not exactly match a
        // constant name, for example a lowercase spelling.
        val mapDestinationType = MapDestinationType.valueOf(mapDestinationType)

        // city and state are left to the model's defaults
        return MapDestination(
            uniqueId = uniqueId,
            backgroundImageUrl = backgroundImageUrl,
            badgeEarned = badgeEarned,
            badgeEarnedDate = badgeEarnedDate,
            badgeIconUrl = badgeIconUrl,
            eventId = eventId,
            digitalOnlyBadge = digitalOnlyBadge,
            favorited = favorited,
            highDifficulty = highDifficulty,
            latitude = latitude,
            location = location,
            longitude = longitude,
            lowDifficulty = lowDifficulty,
            title = title,
            trailId = trailId,
            trailSetId = trailSetId,
            trailRating = trailRating,
            trailSetTrails = trailSetTrailModels,
            mapDestinationType = mapDestinationType
        )
    }
}
