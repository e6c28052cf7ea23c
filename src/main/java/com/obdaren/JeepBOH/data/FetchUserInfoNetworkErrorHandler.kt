/*
 * Handles a failed network user-info request by falling back to the persistent store: it logs the
 * error name, then looks up the UserInfo saved under user.userId and hands the result to
 * FetchUserInfoLocalResultHandler with the original error, so a missing record still ends in that
 * error.
 */
package com.obdaren.JeepBOH.data

import com.auth0.android.result.Credentials
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.User
import timber.log.Timber

internal class FetchUserInfoNetworkErrorHandler(
    val manager: DataManager,
    val user: User,
    val onSuccess: (AuthorizedUser) -> Unit,
    val credentials: Credentials,
    val onError: (DataManagerError) -> Unit
) : (DataManagerError) -> Unit {
    override fun invoke(error: DataManagerError) {
        Timber.i("failed to receive userInfo response from network, error: ${error.name}")
        manager.persistentStoreManager.getUserInfo(
            user.userId,
            FetchUserInfoLocalResultHandler(
                manager,
                onSuccess,
                credentials,
                user,
                onError,
                error
            )
        )
    }

}
