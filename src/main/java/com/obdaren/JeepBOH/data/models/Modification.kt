/*
 * Describes a modification decoded by a Moshi-generated adapter. The id defaults to 0L and stays
 * mutable, while the category and order may be null.
 */
package com.obdaren.JeepBOH.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Modification(
    var id: Long = 0L,
    @Json(name = "modificationId") val modificationId: Int,
    @Json(name = "modificationCategoryId") val modificationCategoryId: Int?,
    @Json(name = "name") val name: String,
    @Json(name = "order") val order: Int?,
)
