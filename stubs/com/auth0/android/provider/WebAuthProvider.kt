// Stand-in for the Auth0 Android SDK (com.auth0.android): only the members this app calls.
package com.auth0.android.provider

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials

/**
 * Universal login. No browser opens: the local user is signed in at once and the callback gets
 * fresh credentials on the main thread, unless [LocalAccount] is refused.
 */
object WebAuthProvider {

    fun login(auth0: Auth0): Builder = Builder(auth0)

    /**
     * Collects the login options; the stand-in keeps them but needs none of them.
     */
    class Builder internal constructor(val auth0: Auth0) {
        val parameters = mutableMapOf<String, Any?>()
        var scheme: String? = null
            private set
        var scope: String? = null
            private set
        var audience: String? = null
            private set

        fun withParameters(parameters: Map<String, Any?>): Builder = apply { this.parameters.putAll(parameters) }
        fun withScheme(scheme: String): Builder = apply { this.scheme = scheme }
        fun withScope(scope: String): Builder = apply { this.scope = scope }
        fun withAudience(audience: String): Builder = apply { this.audience = audience }

        fun start(context: Context, callback: Callback<Credentials, AuthenticationException>) {
            Handler(Looper.getMainLooper()).post {
                when {
                    LocalAccount.blocked -> callback.onFailure(AuthenticationException("unauthorized", "user is blocked"))
                    !LocalAccount.emailVerified ->
                        callback.onFailure(AuthenticationException("unauthorized", "Please verify your email before logging in."))
                    else -> callback.onSuccess(Credentials.issue())
                }
            }
        }
    }
}

/**
 * The local user's account at the sign-in service, as its dashboard sets it. Universal login
 * refuses a blocked account, and an account whose email is not verified (the tenant's
 * verify-email rule), with the service's descriptions.
 */
object LocalAccount {
    @Volatile var blocked = false
    @Volatile var emailVerified = true
}
