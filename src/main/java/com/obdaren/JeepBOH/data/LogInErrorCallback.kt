/*
 * Logs a failed login's description, if any, and forwards the same exception, possibly null, to
 * onError.
 */
package com.obdaren.JeepBOH.data

import com.auth0.android.authentication.AuthenticationException

import timber.log.Timber

class LogInErrorCallback(
    private val onError: (AuthenticationException?) -> Unit
) : (AuthenticationException?) -> Unit {
    override fun invoke(e: AuthenticationException?) {
        Timber.i("logIn error: ${e?.description}")
        onError.invoke(e)
    }
}
