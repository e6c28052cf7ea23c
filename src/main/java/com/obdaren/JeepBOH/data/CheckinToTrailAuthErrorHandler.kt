/*
 * Turns any authentication failure into a REFRESH_TOKEN_ERROR with no error body and passes it to
 * onError, without inspecting the exception.
 */
package com.obdaren.JeepBOH.data

import com.auth0.android.authentication.AuthenticationException
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse

internal class CheckinToTrailAuthErrorHandler(
    val onError: (DataManagerError, ErrorBodyResponse?) -> Unit
) : (AuthenticationException) -> Unit {
    override fun invoke(exception: AuthenticationException) {
        onError.invoke(DataManagerError.REFRESH_TOKEN_ERROR, null)
    }

}
