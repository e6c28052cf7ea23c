/*
 * Handles a successful user-info response by first saving it under user.userId in the persistent
 * store, then wrapping it with the credentials and user into an AuthorizedUser for onSuccess. The
 * network-error fallback can later read that saved copy.
 */
package com.obdaren.JeepBOH.data

import com.auth0.android.result.Credentials
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.User
import com.obdaren.JeepBOH.data.persistentStore.entities.UserInfo
import timber.log.Timber

internal class FetchUserInfoSuccessHandler(
    val manager: DataManager,
    val user: User,
    val onSuccess: (AuthorizedUser) -> Unit,
    val credentials: Credentials
) : (UserInfo) -> Unit {
    override fun invoke(userInfo: UserInfo) {
        Timber.i("received userInfo response")
        manager.persistentStoreManager.saveUserInfo(user.userId, userInfo)
        onSuccess(
            AuthorizedUser(userInfo, credentials, user)
        )
    }

}
