/*
 * Continues login once credentials arrive. It marks loading as started and asks DataManager to
 * fetch the authorized user. The result goes through LogInFetchSuccessCallback, or
 * LogInFetchErrorCallback on failure.
 */
package com.obdaren.JeepBOH.data

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.result.Credentials
import com.obdaren.JeepBOH.data.models.AuthorizedUser

import timber.log.Timber

class LogInCredentialsCallback(
    private val onLoading: (Boolean) -> Unit,
    private val dataManager: DataManager,
    private val onSuccess: (AuthorizedUser) -> Unit,
    private val onError: (AuthenticationException?) -> Unit
) : (Credentials) -> Unit {
    override fun invoke(credentials: Credentials) {
        // Loading is switched on here, and nothing in this class switches it off again.
        onLoading.invoke(true)
        Timber.i("logIn onSuccess")
        dataManager.fetchAuthorizedUser(
            credentials,
            LogInFetchSuccessCallback(dataManager, onSuccess),
            LogInFetchErrorCallback(onError)
        )
    }
}
