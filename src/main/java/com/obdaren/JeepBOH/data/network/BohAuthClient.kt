/*
 * Wraps Auth0 sign-in and token renewal, keeping the current Credentials in two places: persisted
 * in credentialsManager and held in memory on authInterceptor, which getCurrentCredential and
 * refreshToken read. logIn or getCredentialsAndRefreshIfNeeded must have succeeded first;
 * otherwise refreshToken finds no refresh token and reports onError(null).
 */
package com.obdaren.JeepBOH.data.network

import android.app.Activity
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.obdaren.JeepBOH.R
import timber.log.Timber

class BohAuthClient(
	private val auth0: Auth0,
	private val authenticationApiClient: AuthenticationAPIClient,
	internal val authInterceptor: AuthInterceptor,
	private val credentialsManager: CredentialsManager
) {
	fun logIn(
		activity: Activity,
		onSuccess: (credentials: Credentials) -> Unit,
		onError: (exception: AuthenticationException) -> Unit,
	) {
		// prompt=login asks Auth0 to show the login page even when a browser session already
		// exists.
		WebAuthProvider.login(auth0)
			.withParameters(mutableMapOf("prompt" to "login"))
			.withScheme(activity.getString(R.string.auth0_scheme))
			.withScope(activity.getString(R.string.auth0_scope))
			.withAudience(activity.getString(R.string.auth0_audience))
			.start(activity, object : Callback<Credentials, AuthenticationException> {
				override fun onSuccess(result: Credentials) {
					// Credentials are persisted and set on the interceptor before onSuccess runs,
					// so code in the callback already sees them through getCurrentCredential.
					credentialsManager.saveCredentials(result)
					authInterceptor.credentials = result
					onSuccess(result)
				}

				override fun onFailure(error: AuthenticationException) {
					Timber.i("logIn failure error: ${error.description}")
					onError(error)
				}
			})
	}

	fun getCredentialsAndRefreshIfNeeded(
		onGetCredentialsSuccess: (credentials: Credentials) -> Unit,
		onError: (exception: CredentialsManagerException) -> Unit
	) {
		Timber.i("Getting credentials")
		// Reads the stored credentials, which the credentials manager renews with the saved
		// refresh token when they have expired. They are copied to the interceptor only on
		// success.
		credentialsManager.getCredentials(object : Callback<Credentials, CredentialsManagerException> {
			override fun onFailure(error: CredentialsManagerException) {
				Timber.i("getCredentials error: ${error.message}")
				onError.invoke(error)
			}

			override fun onSuccess(result: Credentials) {
				authInterceptor.credentials = result
				onGetCredentialsSuccess(result)
			}
		})
	}

	fun getCurrentCredential(): Credentials? {
		return authInterceptor.credentials
	}

	fun refreshToken(
		onLoginSuccess: (credentials: Credentials) -> Unit,
		onError: (exception: AuthenticationException?) -> Unit
	) {
		val refreshToken = authInterceptor.credentials?.refreshToken

		if (refreshToken != null) {
			authenticationApiClient.renewAuth(refreshToken)
				.start(object : Callback<Credentials, AuthenticationException> {
					override fun onSuccess(result: Credentials) {
						// The renewed credentials are set only on the interceptor here, not saved
						// to credentialsManager.
						authInterceptor.credentials = result
						onLoginSuccess(result)
					}

					override fun onFailure(error: AuthenticationException) {
						Timber.i("getCredentials error: ${error.message}")

						onError(error)
					}
				})
		} else {
			// null tells the caller that no refresh token was held, as distinct from a renewal
			// that failed.
			onError(null)
		}
	}

	fun clearCredentials() {
		// The in-memory copy is cleared first, so getCurrentCredential returns null at once.
		authInterceptor.credentials = null
		credentialsManager.clearCredentials()
	}

	fun allowAuthenticatedCalls(allowed: Boolean) {
		authInterceptor.allowAuthenticatedCalls = allowed
	}
}
