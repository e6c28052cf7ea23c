/*
 * Defines a no-op error handler that ignores its AuthenticationException, including null.
 */
package com.obdaren.JeepBOH.data

import com.auth0.android.authentication.AuthenticationException

val getTrailAuthErrorCallback = { _: AuthenticationException? -> }
