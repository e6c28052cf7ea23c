package com.obdaren.JeepBOH.data.network.models

import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.models.toUserEventAttendanceEntityList
import com.obdaren.JeepBOH.data.persistentStore.entities.EventResponseEntity

/**
 * Converts to an Event for one given user. The attendance list is reduced to a single isAttending
 * flag, so the result depends on userId.
 */
fun EventResponse.toEvent(userId: Int) : Event {

    // This is true if any record matches this user with isAttending set. An empty list, or only
    // non-attending records, gives false. Duplicate records for the user are harmless.
    val userAttending = userEventAttendance.any { it.userId == userId && it.isAttending }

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
        cancelled = isCancelled,
        checkinAllowed = isCheckinAllowed,
        digitalOnly = isDigitalOnly,
        created = created,
        modified = modified,
        userEventAttendanceCount = eventAttendanceUserCount,
        eventUserLikeCount = eventUserLikeCount,
        achievementIconURL = badgeIconUrl,
        isAttending = userAttending,
        checkInRadiusMiles = checkInRadiusMiles
    )
}
/**
 * Unlike toEvent, this keeps the whole attendance list and is not tied to any user.
 */
fun EventResponse.toEventResponseEntity(): EventResponseEntity {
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
        cancelled = isCancelled,
        checkinAllowed = isCheckinAllowed,
        digitalOnly = isDigitalOnly,
        checkInRadiusMiles = checkInRadiusMiles,
        created = created,
        modified = modified,
        userEventAttendance = userEventAttendance.toUserEventAttendanceEntityList(),
        eventAttendanceUserCount = eventAttendanceUserCount,
        eventUserLikeCount = eventUserLikeCount,
        badgeIconUrl = badgeIconUrl
    )
}
