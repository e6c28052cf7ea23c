// Stand-in for the Auth0 Android SDK (com.auth0.android): only the members this app calls.
package com.auth0.android.callback

/**
 * Receives the outcome of a sign-in request: exactly one of the two methods is called.
 */
interface Callback<T, U : Exception> {
    fun onSuccess(result: T)
    fun onFailure(error: U)
}
