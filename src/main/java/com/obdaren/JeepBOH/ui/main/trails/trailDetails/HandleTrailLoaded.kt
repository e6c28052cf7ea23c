/*
 * Stores a loaded trail, releases the check-in animation group, then starts every trail-details
 * fetch and view update for that trail.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.common.CheckInState

fun TrailDetailsPresenter.handleTrailLoaded(trail: Trail) {
    this.trail = trail

    animateCheckInButtonDispatchGroup.leave()

    this.trail?.let {
        // The callback is registered before enter(2), and this code makes only one leave below, so
        // one more leave must come from elsewhere before the callback can run.
        this.mapReadyTrailDataDispatchGroup.notify(mapLocationCallback(it))
        this.mapReadyTrailDataDispatchGroup.enter(2)
        view?.displayTrailValues(it)
        this.mapReadyTrailDataDispatchGroup.leave()
        getChargingStationsByTrail(it)
        setDistance(it)
        getAndHandleTrailWeather(it)
        // True only when a signed-in user's favorites contain this trail's id; with no user it is
        // false.
        trailIsFavorite =
            dataManager.getCurrentUser()?.userInfo?.favoriteTrails?.firstOrNull { favoriteTrail ->
                favoriteTrail.trailId == it.trailId
            } != null
        view?.setFavorite(trailIsFavorite)
        getAndHandleTrailNativeLands(it)
        dataManager.getCurrentUser()?.let { user ->
            getAndHandleTrailRating(user, it)
        } ?: run {
            view?.hasPendingCheckins(false)
            view?.setCheckIns(
                0,
                it.checkins
            )
            view?.setCheckinState(CheckInState.READY)
        }
        getAndHandleTrailPhotos(it)
        getAndHandleTrailComments(it)
        getAndHandleTrailLeaderboardData()
        getAndHandleTrailReviews()
    }
}
