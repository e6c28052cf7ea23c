/*
 * Runs once the user info has been fetched. It clears the login-skipped flag, stores the user as
 * current, and uploads cached data. Only after those steps does it hand the user to onSuccess.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.AuthorizedUser
import timber.log.Timber

internal class RefreshedUserHandler (
    private val dataManager: DataManager,
    private val onSuccess: (AuthorizedUser) -> Unit
) : Function1<AuthorizedUser, Unit> {
    override fun invoke(it: AuthorizedUser) {
        Timber.i("successfully fetched all user info")
        dataManager.setLogInSkipped(false)
        dataManager.currentUser = it
        dataManager.uploadCachedData()
        onSuccess(it)
    }
}
