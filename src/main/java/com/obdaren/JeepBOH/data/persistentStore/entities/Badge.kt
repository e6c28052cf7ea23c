/*
 * Holds one badge decoded by Moshi and keys it on its trail id or event id: badgeId, type, equals
 * and hashCode all read only those two fields.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities

import com.squareup.moshi.Json

data class Badge(
    var id: Long = 0,
    @Json(name = "trailId") val trailId: Int? = null,
    @Json(name = "eventId") val eventId: Int? = null,
    @Json(name = "badgeImageUrl") val badgeImageUrl: String?,
    @Json(name = "badgeIconUrl") val badgeIconUrl: String?,
    @Json(name = "hardBadgeRequested") var hardBadgeRequested: Boolean,
    @Json(name = "badgeSubmissionStatus") val badgeSubmissionStatus: Int,
    @Json(name = "checkins") val checkins: Int,
    @Json(name = "requestedDate") val requestedDate: String,
    @Json(name = "earnedDate") val earnedDate: String?,
    @Json(name = "ev") val ev: Boolean?,
    var userId: Long = 0
){
    fun badgeId(): Int{
        // The trail id wins when both are set; with neither, -1 is returned.
        return trailId ?: eventId ?: -1
    }

    fun type() : BadgeType{
        return when{
            trailId != null -> BadgeType.TRAIL
            eventId != null -> BadgeType.EVENT
            else -> BadgeType.TRAIL
        }
    }

    override fun equals(other: Any?): Boolean {
        val badge = other as? Badge
        return if(badge != null) {
            // The database id, userId and status are ignored, so two badges for the same trail
            // compare equal.
            trailId == badge.trailId && eventId == badge.eventId
        }else{
            false
        }
    }

    override fun hashCode(): Int {
        return 31 * (trailId?.hashCode() ?: 0) + (eventId?.hashCode() ?: 0)
    }
}
