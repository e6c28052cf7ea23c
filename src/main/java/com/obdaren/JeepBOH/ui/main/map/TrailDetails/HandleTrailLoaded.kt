package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.common.CheckInState
import com.google.android.gms.maps.model.LatLng

internal fun DestinationDetailsPresenter.handleTrailLoaded(trail: Trail) {
    //Set loaded trail
    this.trail = trail
    // One of two leaves on this group; handleUsersLocation makes the other.
    animateCheckInButtonDispatchGroup.leave()

    //Set map location once the map and the trail data are ready
    this.trail?.let { trail ->
        mapReadyTrailDataDispatchGroup.notify {
            view?.setMapLocation(LatLng(trail.latitude, trail.longitude))
        }

        // The notify block runs only after both entries are left; this function leaves just one.
        mapReadyTrailDataDispatchGroup.enter(2)

        //Display trail values
        view?.displayTrailValues(trail)
        // Leaves one entry, only after the trail values are on screen.
        mapReadyTrailDataDispatchGroup.leave()

        //Set trail distance
        setDistance(trail)

        //Get weather data
        getAndHandleTrailWeather(trail)

        //Set favorite state
        trailIsFavorite = dataManager.getCurrentUser()?.userInfo?.favoriteTrails?.find { favorite ->
            favorite.trailId == trail.trailId
        } != null
        view?.setFavorite(trailIsFavorite)

        //Get and handle trail native lands
        getAndHandleTrailNativeLands(trail)

        //Attempt to get and handle rating
        val currentUser = dataManager.getCurrentUser()
        // With no signed-in user, no rating is fetched: check-ins show zero and the button is
        // READY.
        if (currentUser != null) {
            getAndHandleTrailRating(currentUser, trail)
        } else {
            view?.hasPendingCheckins(false)
            view?.setCheckIns(0, trail.checkins, trail.limitedEnd)
            view?.setCheckinState(CheckInState.READY)
        }

        //Set trail challenges
        view?.setChallenges(trail.challenges.orEmpty())

        //Get and handle trail photos
        getAndHandleTrailPhotos(trail)

        //Get and handle trail comments
        getAndHandleTrailComments(trail)

        //Get and handle leaderboard information
        getAndHandleTrailLeaderboardData()

        //Get and handle reviews
        getAndHandleTrailReviews()
    }
}
