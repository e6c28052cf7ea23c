/*
 * Serves as an authentication-failure callback that discards the exception it receives.
 */
package com.obdaren.JeepBOH.data

import com.auth0.android.authentication.AuthenticationException

internal object CachedLogInErrorCallback : (AuthenticationException) -> Unit {
    override fun invoke(error: AuthenticationException) {

    }
}
