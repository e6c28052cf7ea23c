/*
 * Holds the result of a share: a success flag, an optional message and the points awarded.
 */
package com.obdaren.JeepBOH.data.network.models

data class ShareResponse(
    val success: Boolean,
    val message: String? = null,
    val pointsAwarded: Int
)
