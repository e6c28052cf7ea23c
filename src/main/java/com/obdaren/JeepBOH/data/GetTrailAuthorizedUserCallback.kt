/*
 * Defines a no-op handler that discards the AuthorizedUser it receives.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.AuthorizedUser

val getTrailAuthorizedUserCallback = { _: AuthorizedUser -> }
