/*
 * Completes the offline fallback for user info: it takes the result of the stored UserInfo lookup
 * and either builds an AuthorizedUser from it with the credentials and user, or reports the
 * network error it was created with.
 */
package com.obdaren.JeepBOH.data

import com.auth0.android.result.Credentials
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.User
import com.obdaren.JeepBOH.data.persistentStore.entities.UserInfo

internal class FetchUserInfoLocalResultHandler(
    val manager: DataManager,
    val onSuccess: (AuthorizedUser) -> Unit,
    val credentials: Credentials,
    val user: User,
    val onError: (DataManagerError) -> Unit,
    val error: DataManagerError
) : (UserInfo?) -> Unit {
    override fun invoke(info: UserInfo?) {
        // Without stored user info, report the original network error
        info?.let {
            // onSuccess returns Unit, which is non-null, so the elvis branch runs only when info
            // is null, never after a successful call.
            onSuccess.invoke(
                AuthorizedUser(it, credentials, user)
            )
        } ?: onError.invoke(error)
    }

}
