/*
 * Modification category parsed by Moshi; id falls back to 0 when absent, while the other three
 * fields must appear or parsing fails.
 */
package com.obdaren.JeepBOH.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleModCategory(
    var id: Long = 0,
    @Json(name = "modificationCategoryId")
    val modificationCategoryId: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "isLimitedToOne")
    val isLimitedToOne: Boolean,
) {
}
