/*
 * Holds a success flag paired with a non-null message.
 */
package com.obdaren.JeepBOH.data.network.models

class UgcResponse(
    val success: Boolean,
    val message: String
)
