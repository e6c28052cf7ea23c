/*
 * Callback for token success that takes an AuthorizedUser and does nothing with it.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.AuthorizedUser

    internal val onTokenSuccess = { authUser: AuthorizedUser ->
        // do nothing
    }
