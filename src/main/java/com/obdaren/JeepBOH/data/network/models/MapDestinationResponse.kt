package com.obdaren.JeepBOH.data.network.models

import com.obdaren.JeepBOH.domain.models.MapDestination
import com.obdaren.JeepBOH.domain.models.MapDestinationType

/**
 * badgeEarned, digitalOnlyBadge, favorited, title and type have no defaults, so every construction
 * must supply them. All other fields default to null.
 */
data class MapDestinationResponse(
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
    val longitude: Double? = null,
    val lowDifficulty: Int? = null,
    val title: String,
    val city: String? = null,
    val state: String? = null,
    val trailId: Int? = null,
    val trailSetId: Int? = null,
    val trailRating: Double? = null,
    val trailSetTrails: List<TrailSetTrailsResponse>? = null,
    val type: String,
    val uniqueId: String? = null
) {
    /**
     * Only trailSetTrails and type are transformed; every other value is copied by name.
     */
    fun toDomainModel(): MapDestination {
        // A null list stays null and an empty list stays empty. Each element is mapped separately.
        val trailSetTrailsDomain = trailSetTrails?.map { it.toDomainModel() }
        // Matching is exact and case-sensitive, and no input throws: "trail" becomes
        // DIGITAL_TRAILS when digitalOnlyBadge is true and CORE_TRAILS when it is false. Any
        // string not listed, such as "Trail", becomes UNKNOWN.
        val mapDestinationType = when (type) {
           "limited-trail" -> MapDestinationType.LIMITED_TRAILS
           "event" -> MapDestinationType.EVENTS
           "trail" -> if(digitalOnlyBadge) MapDestinationType.DIGITAL_TRAILS else MapDestinationType.CORE_TRAILS
           "trail-set" -> MapDestinationType.TRAIL_CHALLENGES
           else -> MapDestinationType.UNKNOWN
        }
        // The domain model receives the derived mapDestinationType instead of the raw type string.
        return MapDestination(
            backgroundImageUrl = backgroundImageUrl,
            badgeEarned = badgeEarned,
            badgeEarnedDate = badgeEarnedDate,
            badgeIconUrl = badgeIconUrl,
            eventId = eventId,
            digitalOnlyBadge = digitalOnlyBadge,
            favorited = favorited,
            highDifficulty = highDifficulty,
            location = location,
            latitude = latitude,
            longitude = longitude,

            lowDifficulty = lowDifficulty,
            title = title,
            city = city,
            state = state,
            trailId = trailId,
            trailSetId = trailSetId,
            trailRating = trailRating,
            trailSetTrails = trailSetTrailsDomain,
            mapDestinationType = mapDestinationType,
            uniqueId = uniqueId
        )
    }
}
