/*
 * Carries a device token, and the device type id defaults to 2 when it is not given.
 */
package com.obdaren.JeepBOH.data.network.models

data class UserProfileRequest(
    val deviceToken: String,
    val deviceTypeId: Int = 2,
)
