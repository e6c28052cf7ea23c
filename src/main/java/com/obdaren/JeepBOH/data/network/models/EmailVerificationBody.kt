package com.obdaren.JeepBOH.data.network.models

/**
 * Body of the verification-email request: the address to send the link to.
 */
data class EmailVerificationBody(
    val email: String
)
