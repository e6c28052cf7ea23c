/*
 * Extension that hands back DataManager's getLastLocation Result as is, success or failure.
 */
package com.obdaren.JeepBOH.data

import android.location.Location

internal suspend fun DataManager.fetchLastLocation(): Result<Location> {
    return getLastLocation()
}
