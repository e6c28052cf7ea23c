/*
 * No-op callback: it accepts an AuthenticationException and does nothing with it.
 */
package com.obdaren.JeepBOH.data

import com.auth0.android.authentication.AuthenticationException

object AuthenticationErrorIgnorer : (AuthenticationException) -> Unit {
    override fun invoke(e: AuthenticationException) {}
}
