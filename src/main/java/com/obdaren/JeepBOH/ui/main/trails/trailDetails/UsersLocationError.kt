/*
 * Handles a location error by discarding the Throwable and returning Unit.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

internal class UsersLocationError {
    operator suspend fun invoke(e: Throwable) = Unit //ignore
}
