// Stand-in for the Auth0 Android SDK (com.auth0.android): only the members this app calls.
package com.auth0.android.result

import java.util.Date
import java.util.UUID

/**
 * Tokens of a signed-in user. The stand-in issues tokens that stay valid for a day and name their
 * user the way a real token's subject claim does: "<subject>:<random>". The backend stand-in reads
 * the subject to know the user.
 */
class Credentials(
    val accessToken: String,
    val refreshToken: String?,
    val expiresAt: Date,
) {
    internal companion object {
        private const val LIFETIME_MILLIS = 24 * 60 * 60 * 1000L

        /** The one user of this device's sign-in service. */
        const val LOCAL_SUBJECT = "auth0|local-user"

        /** Fresh credentials for [subject]. */
        fun issue(subject: String = LOCAL_SUBJECT): Credentials = Credentials(
            "$subject:${UUID.randomUUID()}",
            "$subject:${UUID.randomUUID()}",
            Date(System.currentTimeMillis() + LIFETIME_MILLIS)
        )

        /** The subject a token was issued for. */
        fun subjectOf(token: String): String = token.substringBeforeLast(':')
    }
}
