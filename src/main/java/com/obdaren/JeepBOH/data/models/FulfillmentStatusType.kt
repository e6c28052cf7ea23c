/*
 * Moshi's generated adapter reads the JSON key fullfillmentStatusTypeId, spelled differently from
 * the property, into fulfillmentStatusTypeId; Serializable lets instances travel through Java
 * serialization.
 */
package com.obdaren.JeepBOH.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FulfillmentStatusType(
        var objectBoxId: Long = 0,
        @Json(name = "fullfillmentStatusTypeId") val fulfillmentStatusTypeId: Int = 0,
        @Json(name = "name") val name: String = "",
        @Json(name = "description") val description: String = ""
): Serializable
