// Stand-in for the Auth0 Android SDK (com.auth0.android): only the members this app calls.
package com.auth0.android.authentication.storage

/**
 * Credentials could not be read or renewed.
 */
class CredentialsManagerException(message: String, cause: Throwable? = null) : Exception(message, cause)
