/*
 * Stores an event response as an ObjectBox entity and turns a stored record back into the network
 * EventResponse model. The conversion copies every field except the local id, and maps each nested
 * attendance entity to its network form.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities

import com.obdaren.JeepBOH.data.network.models.EventResponse
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * An id of 0 marks the object as new, and ObjectBox assigns the id on the first put.
 */
@Entity
data class EventResponseEntity(
    @Id var id: Long = 0,
    val eventId: Int = 0,
    val start: String = "",
    val end: String = "",
    val title: String = "",
    val description: String = "",
    val location: String? = null,
    val degrees: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val eventCategoryTypeId: Int? = null,
    val imageURL: String? = null,
    val cardImageURL: String? = null,
    var websiteURL: String? = null,
    val isCancelled: Boolean = false,
    val isCheckinAllowed: Boolean = false,
    val isDigitalOnly: Boolean = false,
    val checkInRadiusMiles: Int? = null,
    val created: String = "",
    val modified: String = "",
    val userEventAttendance: List<UserEventAttendanceEntity> = emptyList(),
    val eventAttendanceUserCount: Int = 0,
    var eventUserLikeCount: Int = 0,
    val badgeIconUrl: String? = null,
    val success: Boolean = false,
    val message: String? = null,
) {
    // Store reference used by ObjectBox to resolve relations
    @Transient
    @JvmField
    var __boxStore: BoxStore? = null

    /**
     * The local id is not passed on, so the returned EventResponse has no link back to its stored
     * row.
     */
    fun toEventResponse(): EventResponse {
        // Arguments are positional and must follow EventResponse's parameter order. Swapping two
        // neighbouring String fields such as start and end would still compile but would silently
        // exchange their values.
        return EventResponse(
            eventId,
            start,
            end,
            title,
            description,
            location,
            degrees,
            latitude,
            longitude,
            address1,
            address2,
            city,
            state,
            zip,
            eventCategoryTypeId,
            imageURL,
            cardImageURL,
            websiteURL,
            isCancelled,
            isCheckinAllowed,
            isDigitalOnly,
            checkInRadiusMiles,
            created,
            modified,
            userEventAttendance.map { it.toUserEventAttendance() },
            eventAttendanceUserCount,
            eventUserLikeCount,
            badgeIconUrl,
            success,
            message
        )
    }
}
