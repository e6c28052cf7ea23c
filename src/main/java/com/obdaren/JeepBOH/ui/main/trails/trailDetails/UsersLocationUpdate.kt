/*
 * Records the user's new location on the presenter, then calls leave() on its
 * animateCheckInButtonDispatchGroup.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import android.location.Location

internal class UsersLocationUpdate(private val presenter: TrailDetailsPresenter) {
    operator suspend fun invoke(location: Location) = presenter.run {
        usersLocation = location
        animateCheckInButtonDispatchGroup.leave()
    }
}
