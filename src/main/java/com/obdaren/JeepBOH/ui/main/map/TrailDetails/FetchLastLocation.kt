/*
 * Passes the last-known location request to dataManager and returns its Result unchanged.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import android.location.Location

internal suspend fun DestinationDetailsPresenter.fetchLastLocation(): Result<Location> {
    return dataManager.getLastLocation()
}
