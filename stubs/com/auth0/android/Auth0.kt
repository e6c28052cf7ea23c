// Stand-in for the Auth0 Android SDK (com.auth0.android): only the members this app calls.
package com.auth0.android

/**
 * The sign-in account the app talks to. Here it only names the tenant; no request leaves the
 * device.
 */
class Auth0(val clientId: String, val domain: String)
