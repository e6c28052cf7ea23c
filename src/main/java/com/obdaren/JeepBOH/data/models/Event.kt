/*
 * Holds one event as parsed by Moshi, and is Serializable so it can be passed whole between
 * components. canCheckIn decides check-in eligibility using the straight-line meters that
 * getDistanceFromEvent measures to the event's coordinates.
 */
package com.obdaren.JeepBOH.data.models

import android.location.Location
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi's generated adapter fills keys missing from the JSON with the defaults below.
 */
@JsonClass(generateAdapter = true)
data class Event(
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
    var websiteURL: String?,
    val isCancelled: Boolean,
    val isCheckinAllowed: Boolean,
    val isDigitalOnly: Boolean,
    val created: String,
    val modified: String,
    val userEventAttendance: List<UserEventAttendance> = listOf(),
    val eventAttendanceUserCount: Int = 0,
    var eventUserLikeCount: Int = 0,
    val badgeIconUrl: String? = null,
    var likedByUser: Boolean = false,
    var attending: Boolean = false,
    val checkInRadiusMiles: Int? = null
) : Serializable {
    fun getDistanceFromEvent(userLocation: Location): Float {
        // The location string only names the provider; the distance uses just the latitude and
        // longitude set next.
        val location = Location(this.location)
        location.latitude = latitude
        location.longitude = longitude
        return userLocation.distanceTo(location)
    }

    // The check-in radius is given in miles; distances are compared in meters.
    fun canCheckIn(userLocation: Location): Boolean {
        // A null radius gives false. A radius of 2 becomes 3218.688 meters, and a distance exactly
        // equal to that fails the strict comparison.
        return checkInRadiusMiles?.times(1609.344)?.let {
            getDistanceFromEvent(userLocation) < it
        } ?: false

    }
}
