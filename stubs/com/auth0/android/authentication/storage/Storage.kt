// Stand-in for the Auth0 Android SDK (com.auth0.android): only the members this app calls.
package com.auth0.android.authentication.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value store the CredentialsManager keeps the tokens in.
 */
interface Storage {
    fun store(name: String, value: String?)
    fun store(name: String, value: Long?)
    fun retrieveString(name: String): String?
    fun retrieveLong(name: String): Long?
    fun remove(name: String)
}

/**
 * Storage over a private SharedPreferences file.
 */
class SharedPreferencesStorage(context: Context, sharedPreferencesName: String = "com.auth0.authentication.storage") : Storage {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)

    override fun store(name: String, value: String?) {
        preferences.edit().apply { if (value == null) remove(name) else putString(name, value) }.apply()
    }

    override fun store(name: String, value: Long?) {
        preferences.edit().apply { if (value == null) remove(name) else putLong(name, value) }.apply()
    }

    override fun retrieveString(name: String): String? = preferences.getString(name, null)

    override fun retrieveLong(name: String): Long? =
        if (preferences.contains(name)) preferences.getLong(name, 0) else null

    override fun remove(name: String) {
        preferences.edit().remove(name).apply()
    }
}
