/*
 * Moshi model for a badge fulfillment status. Its @Json names must match the payload keys exactly,
 * spelling included, and the status type is parsed as a nested object.
 */
package com.obdaren.JeepBOH.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeFulfillmentStatus(
    @Json(name = "fullfillmentId") val fullfillmentId: Int,
    @Json(name = "achievmentId") val achievmentId: Int,
    @Json(name = "fullfillmentStatusTypeId") val fullfillmentStatusTypeId: Int,
    @Json(name = "requested") val requested: String,
    @Json(name = "fullfillmentStatusType") val fullfillmentStatusType: FulfillmentStatusType
)
