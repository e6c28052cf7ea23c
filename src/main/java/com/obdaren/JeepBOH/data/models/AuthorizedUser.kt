/*
 * Bundles stored user info, Auth0 credentials and the user record for a signed-in session.
 */
package com.obdaren.JeepBOH.data.models

import com.auth0.android.result.Credentials
import com.obdaren.JeepBOH.data.persistentStore.entities.UserInfo

class AuthorizedUser(
    var userInfo: UserInfo,
    val credentials: Credentials,
    val user: User
) {
    /**
     * These copies come from user once, at construction. Reassigning userInfo leaves them
     * unchanged, and a null pictureUrl becomes an empty string.
     */
    val userId = user.userId
    val email = user.email
    val firstName = user.firstName
    val lastName = user.lastName
    val fullName = user.fullName
    val vendor = user.vendor
    val pictureUrl = user.pictureUrl ?: ""
    val created = user.created
    val modified = user.modified
    val accessTokenContainsUserID = user.accessTokenContainsUserID
}
