/*
 * Moshi's annotation processing generates a JSON adapter for this record of trail id, location and
 * title.
 */
package com.obdaren.JeepBOH.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrailInfoResultBody(
    val trailId: Int,
    val location: String,
    val title: String
)
