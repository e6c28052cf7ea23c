/*
 * Accepts an AuthorizedUser as a callback and takes no action on it.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.AuthorizedUser

internal object CachedLogInUserCallback : (AuthorizedUser) -> Unit {
    override fun invoke(user: AuthorizedUser) {

    }

}
