/*
 * On successful credential renewal, continues the authorized-user flow by calling
 * fetchAuthorizedUserGetUserInfo with the renewed credentials in place of the ones it was
 * constructed with.
 */
package com.obdaren.JeepBOH.data

import com.auth0.android.result.Credentials
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.User

internal class RenewCredentialsSuccessHandler(
    val user: User,
    val manager: DataManager,
    val onSuccess: (AuthorizedUser) -> Unit,
    val credentials: Credentials,
    val onError: (DataManagerError) -> Unit
) : (Credentials) -> Unit {
    override fun invoke(renewed: Credentials) {
        manager.fetchAuthorizedUserGetUserInfo(onSuccess, renewed, onError, user)
    }

}
