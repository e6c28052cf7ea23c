/*
 * Holds one event as the JSON endpoints send it, read through a Moshi-generated adapter, and turns
 * it into either the domain Event or the stored EventResponseEntity. Both mappers copy the scalar
 * event fields by name but treat the attendance list differently: toEvent reduces it to one
 * attending flag for a given user, while toEventResponseEntity keeps the whole list in entity
 * form. Neither mapper carries over success or message. The defaults on the trailing fields let
 * JSON that omits those keys still parse, with an empty attendance list and zero counts.
 */
package com.obdaren.JeepBOH.data.network.models

import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.models.UserEventAttendance
import com.obdaren.JeepBOH.data.models.toUserEventAttendanceEntityList
import com.obdaren.JeepBOH.data.persistentStore.entities.EventResponseEntity
import com.squareup.moshi.JsonClass

/**
 * An event as the authenticated Event endpoints return it: the [Event] fields plus the whole
 * attendance list and the success/message pair. Field order is the one EventResponseEntity's
 * positional toEventResponse() uses.
 */
@JsonClass(generateAdapter = true)
data class EventResponse(
    val eventId: Int,
    val start: String,
    val end: String,
    val title: String,
    val description: String,
    val location: String?,
    val degrees: String?,
    val latitude: Double,
    val longitude: Double,
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val eventCategoryTypeId: Int?,
    val imageURL: String?,
    val cardImageURL: String?,
    val websiteURL: String?,
    val isCancelled: Boolean,
    val isCheckinAllowed: Boolean,
    val isDigitalOnly: Boolean,
    val checkInRadiusMiles: Int? = null,
    val created: String,
    val modified: String,
    val userEventAttendance: List<UserEventAttendance> = listOf(),
    val eventAttendanceUserCount: Int = 0,
    val eventUserLikeCount: Int = 0,
    val badgeIconUrl: String? = null,
    val success: Boolean = false,
    val message: String? = null
)

/**
 * Builds the domain Event as seen by the user whose id is passed in. The attendance list itself is
 * dropped, leaving only the attending flag.
 */
fun EventResponse.toEvent(userId: Int) : Event {

    /**
     * The flag is true only if some record has this userId and isAttending set. For records
     * {userId=5, isAttending=false} and {userId=7, isAttending=true}, userId 5 gives false and 7
     * gives true. An empty list gives false.
     */
    val userAttending = userEventAttendance.any { it.userId == userId && it.isAttending }

    /**
     * Named arguments make the order here irrelevant, so checkInRadiusMiles can sit last without
     * shifting other values.
     */
    return Event(
        eventId = eventId,
        start = start,
        end = end,
        title = title,
        description = description,
        location = location,
        degrees = degrees,
        latitude = latitude,
        longitude = longitude,
        address1 = address1,
        address2 = address2,
        city = city,
        state = state,
        zip = zip,
        eventCategoryTypeId = eventCategoryTypeId,
        imageURL = imageURL,
        cardImageURL = cardImageURL,
        websiteURL = websiteURL,
        isCancelled = isCancelled,
        isCheckinAllowed = isCheckinAllowed,
        isDigitalOnly = isDigitalOnly,
        created = created,
        modified = modified,
        eventAttendanceUserCount = eventAttendanceUserCount,
        eventUserLikeCount = eventUserLikeCount,
        badgeIconUrl = badgeIconUrl,
        attending = userAttending,
        checkInRadiusMiles = checkInRadiusMiles
    )
}
/**
 * Unlike toEvent, this takes no user id and keeps every attendance record, converted by
 * toUserEventAttendanceEntityList.
 */
fun EventResponse.toEventResponseEntity(): EventResponseEntity {
    // All scalar fields pass through unchanged, nulls included.
    return EventResponseEntity(
        eventId = eventId,
        start = start,
        end = end,
        title = title,
        description = description,
        location = location,
        degrees = degrees,
        latitude = latitude,
        longitude = longitude,
        address1 = address1,
        address2 = address2,
        city = city,
        state = state,
        zip = zip,
        eventCategoryTypeId = eventCategoryTypeId,
        imageURL = imageURL,
        cardImageURL = cardImageURL,
        websiteURL = websiteURL,
        isCancelled = isCancelled,
        isCheckinAllowed = isCheckinAllowed,
        isDigitalOnly = isDigitalOnly,
        checkInRadiusMiles = checkInRadiusMiles,
        created = created,
        modified = modified,
        userEventAttendance = userEventAttendance.toUserEventAttendanceEntityList(),
        eventAttendanceUserCount = eventAttendanceUserCount,
        eventUserLikeCount = eventUserLikeCount,
        badgeIconUrl = badgeIconUrl
    )
}
