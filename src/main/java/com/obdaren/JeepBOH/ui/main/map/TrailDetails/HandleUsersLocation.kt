/*
 * Stores the user's location and leaves animateCheckInButtonDispatchGroup, which trail loading
 * also leaves.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import android.location.Location

internal fun DestinationDetailsPresenter.handleUsersLocation(location: Location) {
    this.usersLocation = location
    animateCheckInButtonDispatchGroup.leave()
}
