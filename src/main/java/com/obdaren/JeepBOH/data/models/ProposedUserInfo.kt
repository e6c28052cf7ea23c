/*
 * Profile fields for one user, where isPendingModeration stays null unless the caller sets it.
 */
package com.obdaren.JeepBOH.data.models

class ProposedUserInfo(
    val userId: Int,
    val profileFirstName: String,
    val profileLastName: String,
    val profileUserImageUrl: String?,
    val isPublicProfile: Boolean,
    val isPendingModeration: Boolean? = null
)
