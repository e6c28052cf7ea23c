/*
 * Result of a profile update: ids, names, optional image URL, success flag and optional message.
 */
package com.obdaren.JeepBOH.data.network.models

class UserProfileUpdateResponse(
    val proposedUserProfileId: Int,
    val userId: Int,
    val profileFirstName: String,
    val profileLastName: String,
    val profileUserImageUrl: String?,
    val success: Boolean,
    val message: String?,
){ }
