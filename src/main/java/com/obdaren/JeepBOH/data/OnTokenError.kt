/*
 * Callback for token errors that ignores the exception it is given, including null.
 */
package com.obdaren.JeepBOH.data

import com.auth0.android.authentication.AuthenticationException

    internal val onTokenError = { authError: AuthenticationException? ->
        // do nothing
    }
