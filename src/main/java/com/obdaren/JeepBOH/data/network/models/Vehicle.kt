/*
 * Models a vehicle read through a Moshi-generated adapter; vehicleId, userId and the modification
 * list are required, and the other fields may be null.
 */
package com.obdaren.JeepBOH.data.network.models

import com.obdaren.JeepBOH.data.models.Modification
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Vehicle(
    @Json(name = "vehicleId") val vehicleId: Int,
    @Json(name = "userId") val userId: Int,
    @Json(name = "year") val year: Int?,
    @Json(name = "vehicleModelId") val vehicleModelId: Int?,
    @Json(name = "vin") val vin: String?,
    @Json(name = "imageURL") val imageURL: String?,
    @Json(name = "proposedImageURL") val proposedImageURL: String?,
    @Json(name = "vehicleModifications") val vehicleModifications: List<Modification>,
    @Json(name = "ev") val ev: Boolean?,
){
    /**
     * True only when the image URL and VIN are null or empty, the model id and year are null, and
     * the modification list is empty; proposedImageURL and ev are not checked.
     */
    fun isPublicEmpty(): Boolean {
        return imageURL.isNullOrEmpty() && vin.isNullOrEmpty() && vehicleModelId == null && year == null && vehicleModifications.isEmpty()
    }
}
