/*
 * Completes login after the user's initial data is fetched.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.AuthorizedUser

import timber.log.Timber

class LogInFetchSuccessCallback(
    private val dataManager: DataManager,
    private val onSuccess: (AuthorizedUser) -> Unit
) : (AuthorizedUser) -> Unit {
    override fun invoke(it: AuthorizedUser) {
        Timber.i("successfully fetched initial data")
        dataManager.setLogInSkipped(false)
        // The user is stored after the login-skipped flag is cleared and before cached data is
        // uploaded and onSuccess runs.
        dataManager.currentUser = it
        dataManager.uploadCachedData()
        onSuccess.invoke(it)
    }
}
