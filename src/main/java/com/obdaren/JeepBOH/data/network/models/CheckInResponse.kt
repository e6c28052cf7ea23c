/*
 * Holds a check-in result with a success flag, optional messages and cache details, and the points
 * awarded.
 */
package com.obdaren.JeepBOH.data.network.models

class CheckInResponse(
    val success: Boolean,
    val message: String?,
    val title: String?,
    val error: String?,
    val code: String?,
    val wasCached: Boolean?,
    val cachedDate: String?,
    val pointsAwarded: Int
)
