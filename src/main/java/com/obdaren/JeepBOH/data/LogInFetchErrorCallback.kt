/*
 * Reports a failed fetch of the user's initial data as a login error with no exception, logging
 * only the error's name.
 */
package com.obdaren.JeepBOH.data

import com.auth0.android.authentication.AuthenticationException

import timber.log.Timber

class LogInFetchErrorCallback(
    private val onError: (AuthenticationException?) -> Unit
) : (DataManagerError) -> Unit {
    override fun invoke(it: DataManagerError) {
        Timber.i("failed to fetch initial data, error: ${it.name}")
        onError.invoke(null)
    }
}
