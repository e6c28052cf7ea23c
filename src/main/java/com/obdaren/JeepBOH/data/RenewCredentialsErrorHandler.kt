/*
 * Handles a failed credential renewal by logging it and then still trying to produce an
 * AuthorizedUser: it fetches user info while the current credential is unexpired, otherwise
 * returns the stored user, otherwise reports UNKNOWN.
 */
package com.obdaren.JeepBOH.data

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.result.Credentials
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.User

internal class RenewCredentialsErrorHandler(
    val manager: DataManager,
    val user: User,
    val onSuccess: (AuthorizedUser) -> Unit,
    val onError: (DataManagerError) -> Unit, val credentials: Credentials
) : (AuthenticationException?) -> Unit {
    override fun invoke(exception: AuthenticationException?) {
        // Uses -1 when no user is current and a default message when the exception or its message
        // is null.
        manager.networkManager.loggingManager.logAuth0RenewError(
            manager.currentUser?.userId ?: -1,
            exception?.message ?: "Auth0 Renew Error"
        )

        // A missing credential or expiry becomes 0, which is always in the past, so the
        // cached-user path is taken.
        val expirationTimestamp = manager.authClient.getCurrentCredential()?.expiresAt?.time ?: 0L

        // Still-valid credential: continue with user info; otherwise fall back to the stored user
        if (expirationTimestamp >= System.currentTimeMillis()) {
            manager.fetchAuthorizedUserGetUserInfo(onSuccess, credentials, onError, user)
        } else {

            val cachedUser = manager.persistentStoreManager.getAuthorizedUser()
            if (cachedUser != null) {
                onSuccess(cachedUser)
            } else {
                onError(DataManagerError.UNKNOWN)
            }
        }
    }
}
