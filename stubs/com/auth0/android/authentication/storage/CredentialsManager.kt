// Stand-in for the Auth0 Android SDK (com.auth0.android): only the members this app calls.
package com.auth0.android.authentication.storage

import android.os.Handler
import android.os.Looper
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import java.util.Date

/**
 * Keeps the signed-in user's credentials in [storage] and renews expired ones through
 * [apiClient] when a refresh token is held.
 */
class CredentialsManager(
    private val apiClient: AuthenticationAPIClient,
    private val storage: Storage
) {
    private companion object {
        const val KEY_ACCESS_TOKEN = "com.auth0.access_token"
        const val KEY_REFRESH_TOKEN = "com.auth0.refresh_token"
        const val KEY_EXPIRES_AT = "com.auth0.expires_at"
    }

    /**
     * Stores the values without checking them, unlike the Auth0 SDK, which throws a
     * CredentialsManagerException when the expiry date is missing or both the access and ID tokens
     * are empty; this stub also keeps no ID token, token type or scope.
     */
    fun saveCredentials(credentials: Credentials) {
        storage.store(KEY_ACCESS_TOKEN, credentials.accessToken)
        storage.store(KEY_REFRESH_TOKEN, credentials.refreshToken)
        storage.store(KEY_EXPIRES_AT, credentials.expiresAt.time)
    }

    fun getCredentials(callback: Callback<Credentials, CredentialsManagerException>) {
        val accessToken = storage.retrieveString(KEY_ACCESS_TOKEN)
        val refreshToken = storage.retrieveString(KEY_REFRESH_TOKEN)
        val expiresAt = storage.retrieveLong(KEY_EXPIRES_AT)
        val main = Handler(Looper.getMainLooper())
        when {
            accessToken == null || expiresAt == null ->
                main.post { callback.onFailure(CredentialsManagerException("No Credentials were previously set.")) }
            expiresAt > System.currentTimeMillis() ->
                main.post { callback.onSuccess(Credentials(accessToken, refreshToken, Date(expiresAt))) }
            refreshToken == null ->
                main.post { callback.onFailure(CredentialsManagerException("Credentials have expired and no Refresh Token was available to renew them.")) }
            else -> apiClient.renewAuth(refreshToken).start(object : Callback<Credentials, AuthenticationException> {
                override fun onSuccess(result: Credentials) {
                    saveCredentials(result)
                    callback.onSuccess(result)
                }

                override fun onFailure(error: AuthenticationException) {
                    callback.onFailure(CredentialsManagerException("An error occurred while trying to use the Refresh Token to renew the Credentials.", error))
                }
            })
        }
    }

    fun clearCredentials() {
        storage.remove(KEY_ACCESS_TOKEN)
        storage.remove(KEY_REFRESH_TOKEN)
        storage.remove(KEY_EXPIRES_AT)
    }
}
