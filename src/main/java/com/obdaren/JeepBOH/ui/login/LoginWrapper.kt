/*
 * Holds the activity that the data manager's logIn needs and passes it on with the caller's
 * loading, success and error callbacks, so presenters start sign-in without holding an activity
 * reference.
 */
package com.obdaren.JeepBOH.ui.login

import androidx.appcompat.app.AppCompatActivity

import com.auth0.android.authentication.AuthenticationException
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.AuthorizedUser

/**
 * Wrapper class for calling login from the dataManager
 *
 */
public class LoginWrapper(
    private val activity: AppCompatActivity
) {
    fun login(
        dataManager: IDataManager,
        onLoading: (isLoading: Boolean) -> Unit,
        onSuccess: (authorizedUser : AuthorizedUser) -> Unit,
        onError: (error: AuthenticationException?) -> Unit
    ) {
        dataManager.logIn(
            activity,
            onLoading,
            onSuccess,
            onError
        )
    }
}
