/*
 * Rank record that Moshi parses from JSON keys equal to its property names and that ObjectBox
 * stores as-is.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities

import com.squareup.moshi.Json
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class RankType(
    @Id
    var id: Long = 0,

    @Json(name = "rankID")
    val rankID: Int = 0,

    @Json(name = "milestone")
    val milestone: Int = 0,

    @Json(name = "title")
    val title: String = ""
)
