/*
 * No-op callback: it accepts an AuthorizedUser and ignores it entirely.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.AuthorizedUser

object AuthorizedUserIgnorer : (AuthorizedUser) -> Unit {
    override fun invoke(user: AuthorizedUser) {}
}
