// Stand-in for the Auth0 Android SDK (com.auth0.android): only the members this app calls.
package com.auth0.android.authentication

import android.os.Handler
import android.os.Looper
import com.auth0.android.Auth0
import com.auth0.android.request.Request
import com.auth0.android.result.Credentials

/**
 * Token endpoint of the sign-in service. A renewal answers with fresh credentials for the user
 * the refresh token was issued to, or fails when no refresh token is given.
 */
class AuthenticationAPIClient(val auth0: Auth0) {

    fun renewAuth(refreshToken: String): Request<Credentials, AuthenticationException> = Request { callback ->
        Handler(Looper.getMainLooper()).post {
            if (refreshToken.isBlank()) {
                callback.onFailure(AuthenticationException("invalid_grant", "Unknown or invalid refresh token."))
            } else {
                callback.onSuccess(Credentials.issue(Credentials.subjectOf(refreshToken)))
            }
        }
    }
}
