/*
 * Holds one tribe-website record that Moshi parses from JSON and ObjectBox stores as an entity.
 */
package com.obdaren.JeepBOH.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

/**
 * The id is not assignable, so ObjectBox gives a new id on put when it is 0.
 */
@JsonClass(generateAdapter = true)
@Entity
class TribeWebsite(
        @Id var id: Long = 0,
        @Json(name = "nativeLandTribeWebsiteId")
        val nativeLandTribeWebsiteId: Int = 0,
        val nativeLandId: Int = 0,
        val tribe: String? = null,
        val website: String? = null
) : Serializable
