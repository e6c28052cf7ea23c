/*
 * Carries an optional reason string as a request body.
 */
package com.obdaren.JeepBOH.data.network.models

data class UgcReasonBody(
    val reason: String?
)
