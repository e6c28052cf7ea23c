/*
 * A vehicle reply that adds a success flag, an optional message, a required modified string and an
 * optional user email to the vehicle fields; unlike Vehicle, ev cannot be null here.
 */
package com.obdaren.JeepBOH.data.network.models

import com.obdaren.JeepBOH.data.models.Modification

class VehicleResponse(
    val success: Boolean,
    val message: String?,
    val vehicleId: Int,
    val userId: Int,
    val year: Int?,
    val vehicleModelId: Int?,
    val vin: String?,
    val imageURL: String?,
    val proposedImageURL: String?,
    val vehicleModifications: List<Modification>,
    val modified: String,
    val userEmail: String?,
    val ev: Boolean,
) { }
