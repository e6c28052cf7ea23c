// Stand-in for the Auth0 Android SDK (com.auth0.android): only the members this app calls.
package com.auth0.android.request

import com.auth0.android.callback.Callback

/**
 * A prepared sign-in request; start runs it and reports to the callback on the main thread.
 */
fun interface Request<T, U : Exception> {
    fun start(callback: Callback<T, U>)
}
