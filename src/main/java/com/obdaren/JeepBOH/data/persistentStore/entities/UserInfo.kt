/*
 * Holds a user's rank, achievement points and activity totals as an ObjectBox entity, with Moshi
 * annotations mapping each field from its JSON name. The __boxStore field is marked transient so
 * it is not persisted, and the favorite trails list is mutable so it can be changed after loading.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities

import com.obdaren.JeepBOH.data.models.UserFavoriteTrail
import com.squareup.moshi.Json
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Numeric totals default to -1 and strings to empty when not supplied, and an id of 0 lets
 * ObjectBox assign a new id on insert.
 */
@Entity
data class UserInfo (
    /* ObjectBox type annotation */
    @Id
    var id: Long = 0,
    @Json(name = "currentRank")
    val currentRank: String = "",
    @Json(name = "pointsUntilNextRank")
    val pointsUntilNextRank: Int = -1,
    @Json(name = "totalAchievementPoints")
    val totalAchievementPoints: Int = -1,
    @Json(name = "nextRankTitle")
    val nextRankTitle: String? = "",
    @Json(name = "allTimeTrailCheckins")
    val allTimeTrailCheckins: Int = -1,
    @Json(name = "totalPhotoCount")
    val totalPhotoCount: Int = -1,
    @Json(name = "totalCommentCount")
    val totalCommentCount: Int = -1,
    @Json(name = "totalBadgesReceived")
    val totalBadgesReceived: Int = -1,
    @Json(name = "favoriteTrails")
    var favoriteTrails: MutableList<UserFavoriteTrail> = mutableListOf(),
    var userId: Long = -1
) {
    // Store reference used by ObjectBox to resolve relations
    @Transient
    @JvmField
    var __boxStore: BoxStore? = null
}
