/*
 * Extension functions that build a clickable map marker from a MapDestination, measure its
 * straight-line distance from the user in miles, and sort destination lists by distance, favorite
 * flag, title, difficulty, badges earned or rating. sortedByNearby makes one user Location and
 * reuses it for every distance check.
 */
package com.obdaren.JeepBOH.domain.models

import android.location.Location
import com.obdaren.JeepBOH.ui.common.maps.MapMarkerItem

fun MapDestination.toMapMarkerItem() =
    MapMarkerItem(
        uniqueId.orEmpty(),
        latitude ?: 0.0,
        longitude ?: 0.0,
        clickable = true,
        type = toMarkerType(),
    )

/**
 * Trail challenges with set trails take the distance to their nearest set trail. Any other
 * destination uses its own coordinates. A missing coordinate returns Double.MAX_VALUE, so it sorts
 * last.
 */
fun MapDestination.distanceToUsersInMiles(usersLocation: Location): Double {
    if (mapDestinationType == MapDestinationType.TRAIL_CHALLENGES) {
        if (!trailSetTrails.isNullOrEmpty()) {
            return trailSetTrails!!
                .map { setTrail ->
                    Location("").apply {
                        latitude = setTrail.latitude
                        longitude = setTrail.longitude
                    }
                }
                .map { location ->
                    usersLocation.distanceTo(location) * 0.000621371
                }.minOrNull() ?: Double.MAX_VALUE
        }
    }

    if (latitude != null && longitude != null) {
        val destinationLocation = Location("").apply {
            latitude = this@distanceToUsersInMiles.latitude!!
            longitude = this@distanceToUsersInMiles.longitude!!
        }
        // distanceTo gives meters, and the factor turns them into miles, so 1609.34 m becomes
        // about 1.0.
        return usersLocation.distanceTo(destinationLocation) * 0.000621371
    }
    return Double.MAX_VALUE
}

fun List<MapDestination>.sortedByNearby(userLat: Double, userLon: Double): List<MapDestination> {
    val usersLocation = Location("").apply {
        latitude = userLat
        longitude = userLon
    }
    return this.sortedBy { it.distanceToUsersInMiles(usersLocation) }
}

fun List<MapDestination>.sortedByFavorite() =
    sortedByDescending { it.favorited }

fun List<MapDestination>.sortedAlphabetically() =
    sortedBy { it.title.lowercase() }

/**
 * Hardest first by high difficulty, ties broken by low difficulty, with null counted as 0.
 */
fun List<MapDestination>.sortedByDifficulty() =
    sortedWith(
        compareByDescending<MapDestination> { it.highDifficulty ?: 0 }
            .thenByDescending { it.lowDifficulty ?: 0 }
    )

fun List<MapDestination>.sortedByPopular() =
    sortedByDescending { it.badgeEarned }

fun List<MapDestination>.sortedByRating() =
    sortedByDescending { it.trailRating ?: 0.0 }
