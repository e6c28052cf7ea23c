/*
 * Holds one map destination (a trail, trail set, event or challenge) and converts it for storage
 * and for map markers. toEntity turns nullable fields into stored defaults, and expandTrailSet
 * spreads a trail set into one destination per member trail. toMapPair keys each marker by
 * uniqueId and takes its marker type from toMarkerType, which combines mapDestinationType with
 * badgeEarned.
 */
package com.obdaren.JeepBOH.domain.models

import com.obdaren.JeepBOH.data.persistentStore.entities.MapDestinationEntity
import com.obdaren.JeepBOH.ui.common.maps.MarkerType

data class MapDestination(
    val uniqueId: String? = null,
    val backgroundImageUrl: String? = null,
    val badgeEarned: Boolean,
    val badgeEarnedDate: String? = null,
    val badgeIconUrl: String? = null,
    val eventId: Int? = null,
    val digitalOnlyBadge: Boolean,
    val favorited: Boolean,
    val highDifficulty: Int? = null,
    val latitude: Double? = null,
    val location: String? = null,
    val city: String? = null,
    val state: String? = null,
    val longitude: Double? = null,
    val lowDifficulty: Int? = null,
    val title: String,
    val trailId: Int? = null,
    val trailSetId: Int? = null,
    val trailRating: Double? = null,
    val trailSetTrails: List<TrailSetTrails>? = null,
    val mapDestinationType: MapDestinationType,
    val distanceToUser : String =""
) {
    /**
     * Nulls become stored defaults: an empty string for text, 0 for ids and difficulty, and 0.0
     * for coordinates and rating. The type is stored by its enum name. city, state and
     * distanceToUser are not carried into the entity.
     */
    fun toEntity() = MapDestinationEntity(
        backgroundImageUrl = this.backgroundImageUrl ?: "",
        badgeEarned = this.badgeEarned,
        badgeEarnedDate = this.badgeEarnedDate ?: "",
        badgeIconUrl = this.badgeIconUrl ?: "",
        eventId = this.eventId ?: 0,
        digitalOnlyBadge = this.digitalOnlyBadge,
        favorited = this.favorited,
        highDifficulty = this.highDifficulty ?: 0,
        latitude = this.latitude ?: 0.0,
        location = this.location ?: "",
        longitude = this.longitude ?: 0.0,
        lowDifficulty = this.lowDifficulty ?: 0,
        title = this.title,
        trailId = this.trailId ?: 0,
        trailSetId = this.trailSetId ?: 0,
        trailRating = this.trailRating ?: 0.0,
        mapDestinationType = this.mapDestinationType.name,
        uniqueId = this.uniqueId ?: ""
    ).apply {
        // The qualified this is needed because inside apply the plain trailSetTrails refers to the
        // entity's own list, which is the one being filled.
        this@MapDestination.trailSetTrails?.let {
            trailSetTrails.addAll(it.map { trailSetTrail -> trailSetTrail.toEntity() })
        }
    }

    // One copy of this destination per trail in the set, placed at that trail's coordinates
    fun expandTrailSet(): List<MapDestination> {
        // A null or empty set yields an empty list, not a list holding this destination.
        if (trailSetTrails.isNullOrEmpty()) return emptyList()
        // Every copy keeps the same uniqueId, so a set of 3 trails gives 3 destinations with one
        // shared id and 3 different coordinate pairs.
        return trailSetTrails.map { trail ->
            this@MapDestination.copy(uniqueId = this@MapDestination.uniqueId, latitude = trail.latitude, longitude = trail.longitude)
        }

    }

    /**
     * A null uniqueId becomes an empty key.
     */
    fun toMapPair(): Pair<String, MarkerType> {
        return Pair(uniqueId ?: "", toMarkerType())
    }

    /**
     * COMPLETED_TRAILS, EVENTS and TRAIL_CHALLENGES all return false here.
     */
    fun isAnyTrailType(): Boolean{
        return mapDestinationType == MapDestinationType.CORE_TRAILS
                || mapDestinationType == MapDestinationType.LIMITED_TRAILS
                || mapDestinationType == MapDestinationType.DIGITAL_TRAILS
    }

    fun toMarkerType(): MarkerType {
        when(mapDestinationType){
            MapDestinationType.CORE_TRAILS -> {
            // For example, a CORE_TRAILS destination with badgeEarned true maps to TRAIL_VISITED.
            return if (badgeEarned) MarkerType.TRAIL_VISITED
                  else MarkerType.TRAIL
            }
            MapDestinationType.LIMITED_TRAILS -> {
                return if (badgeEarned) MarkerType.LIMITED_TRAIL_VISITED
                 else MarkerType.LIMITED_TRAIL
            }
            MapDestinationType.DIGITAL_TRAILS -> {
                return if (badgeEarned) MarkerType.DIGITAL_TRAIL_VISITED
                 else MarkerType.DIGITAL_TRAIL
            }
            MapDestinationType.COMPLETED_TRAILS -> {
                // This is the visited marker whatever badgeEarned holds.
                return MarkerType.TRAIL_VISITED
            }
            MapDestinationType.EVENTS -> {
                return if (badgeEarned) MarkerType.EVENT_VISITED
                 else MarkerType.EVENT
            }
            MapDestinationType.TRAIL_CHALLENGES -> {
                // badgeEarned does not affect challenges.
                return MarkerType.TRAIL_CHALLENGE
            }
            else -> {
                // Any destination type not matched above shows as UNKNOWN.
                return MarkerType.UNKNOWN
            }
        }
    }
}
