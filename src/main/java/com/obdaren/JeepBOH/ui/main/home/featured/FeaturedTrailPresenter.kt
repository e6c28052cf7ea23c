/*
 * Loads the featured trail when a view attaches and fills that view in stages: the trail list,
 * then the last check-in lookup and the top-three leaderboard alongside weather, then photos. Both
 * weather callbacks go on to photos, and both photo callbacks hide the progress icon, so the
 * loading chain ends there. The chosen trail, top ranks, photo list and check-in state are kept in
 * fields that click handlers and later reloads read. A check-in click passes a callback that
 * reruns the whole chain.
 */
package com.obdaren.JeepBOH.ui.main.home.featured

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.LeaderboardItem
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.common.CachedCheckInPresenter
import com.obdaren.JeepBOH.ui.common.CheckInState
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.hamburger.offroading.OffroadingContentType
import com.obdaren.JeepBOH.ui.main.home.leaderboard.LeaderBoardSortType
import com.obdaren.JeepBOH.ui.main.home.leaderboard.LeaderboardMapperUtil
import com.obdaren.JeepBOH.util.toAnimationFile
import com.obdaren.JeepBOH.util.toStringResourceId
import com.obdaren.JeepBOH.util.Weather

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeaturedTrailPresenter(
        private val dataManager: IDataManager
) : CachedCheckInPresenter<IFeaturedTrailView, IMainRouter>(dataManager), IFeaturedTrailPresenter {

    companion object {
        private const val ACCUWEATHER_URL = "http://www.accuweather.com/"
    }

    /**
     * Set only when a photo list arrives that differs from currentPhotos; it is the total shown in
     * the page counter.
     */
    private var photoCount: Int? = null
    /**
     * US locale keeps the formatted day in plain digits so it can be matched as text inside the
     * check-in's submitted string.
     */
    private val shortDateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    var featuredTrail: Trail? = null
    private var currentPhotos: List<String?>? = null
    private var topRanks: List<LeaderboardItem>? = null
    /**
     * Starts as READY and is overwritten by the asynchronous check-in lookup; setTrailDetails
     * receives whatever value it holds when the photos arrive.
     */
    var checkInState: CheckInState = CheckInState.READY

    override fun onAttachView(attachedView: IFeaturedTrailView) {
        super.onAttachView(attachedView)
        getFeaturedTrail()
    }

    override fun onFeaturedTrailClicked() {
        featuredTrail?.let { trail -> router?.navigateToTrailDetails(trail) }
    }

    override fun onCheckInClicked() {
        featuredTrail?.let {
            // On success the featured trail is reloaded, which refreshes the check-in state; the
            // second callback re-enables the check-in button.
            trail -> router?.pressedTrailCheckin(trail, { getFeaturedTrail() }, { view?.enableCheckinButton() })
        }
    }

    /**
     * The index is zero-based, so page 0 of four photos shows "1/4".
     */
    override fun onPhotoPageChange(photoIndex: Int) { view?.setPhotoIndex("${photoIndex + 1}/$photoCount") }

    override fun onLeaderboardFirstRankClicked() {
        // When fewer ranks were loaded than the one clicked, the click is ignored.
        val userID = topRanks?.firstOrNull()?.userID ?: return
        router?.navigateToUsersProfile(userID)
    }

    override fun onLeaderboardSecondRankClicked() {
        val userID = topRanks?.getOrNull(1)?.userID ?: return
        router?.navigateToUsersProfile(userID)
    }

    override fun onLeaderboardThirdRankClicked() {
        val userID = topRanks?.getOrNull(2)?.userID ?: return
        router?.navigateToUsersProfile(userID)
    }

    override fun onViewAllLeaderboardClicked() { router?.showHomeView(true, featuredTrail) }

    override fun onTrailDifficultyButtonClicked() { router?.navigateToOffroadingContent(true, OffroadingContentType.DIFFICULTY) }

    private fun getFeaturedTrail() {
        view?.showLoadingView()

        dataManager.getTrails({ trails ->
            var trail = trails.firstOrNull { it.isFeatured } // Featured trail
            // A trail flagged as featured is preferred, otherwise the first trail; an empty list
            // leaves null, which skips every later stage.
            featuredTrail = trail ?: trails.firstOrNull() // If trails are empty, just leave as Null

            // Last Check In
            val user = dataManager.getCurrentUser()
            // Runs only for a signed-in user; the lookup runs on IO and the result is applied on
            // Main, with trail id 0 when there is no trail.
            if (user != null) {coroutineScope?. launch(Dispatchers.IO) {
                try {
                    val checkIn = dataManager.getLastCheckin(user.userId, featuredTrail?.trailId ?: 0)
                    withContext(Dispatchers.Main) {
                        if (checkIn != null) {
                            // A submitted value containing today's yyyy-MM-dd text counts as
                            // checked in; a null check-in leaves the state unchanged.
                            checkInState = if (shortDateFormatter.format(Date()) in checkIn.submitted) CheckInState.CHECKED_IN else CheckInState.READY
                            view?.setCheckinState(checkInState)
                        }
                    }
                } catch (exc: Exception) {
                    // Any failure of the lookup resets the state to READY.
                    withContext(Dispatchers.Main) {
                        checkInState = CheckInState.READY
                        view?.setCheckinState(checkInState)
                    }
                }
            }}

            featuredTrail?.let {
                // Requests three entries sorted by points, the three ranks the click handlers
                // read.
                dataManager.getLeaderboardOverall(LeaderBoardSortType.POINTS.stringValue, it.trailId, 3, { entries ->
                    // Top 3 Ranks
                    val leaderboard = entries.rankings
                            .map { LeaderboardMapperUtil.mapApiLeaderboardItemToOverAllLBItem(it) }
                    topRanks = leaderboard // Save for Router clicks
                    view?.populateLeaderboardData(leaderboard)
                }, {view?.hideLeaderboard() })
                // Weather and then photos are requested without waiting for the leaderboard.
                getTrailDetails(it)
            }
                ?: view?.hideProgressIcon()
        }, {
            view?.hideProgressIcon()
        }, { view?.limitedConnectivity() }, false)
    }

    override fun onAttributionClicked() { router?.openUrl(ACCUWEATHER_URL) }

    private fun getTrailDetails(trail: Trail) {
        dataManager.getTrailWeather(trail.trailId, {
            weather ->

            val animation = weather.forecastIcon?. toAnimationFile() ?: Weather.UNKNOWN.jsonFile()

            val weatherString = weather.forecastIcon?. toStringResourceId() ?: Weather.UNKNOWN.stringId
            val nowEpoch = Date().time

            // Forecast times are in seconds and are multiplied by 1000 to compare with the
            // millisecond clock; an entry with a null time counts as 0 and is dropped.
            val hourly = (weather.forecastHourly?. filter { (it.time ?: 0) * 1000 >= nowEpoch } ?: listOf())
            if(hourly.isNotEmpty()) {
                view?.setDaylightRemaining(weather.forecastSunrise, weather.forecastSunset, weather.forecastTmrSunrise, weather.forecastTmrSunset)
                view?.setTrailConditions(Math.round(weather.forecastTemp).toInt(), animation, weatherString, hourly)
            } else {
                view?.showNoWeatherDataAvailable()
            }

            // Photos are requested whether or not any weather data was shown.
            getTrailPhotos(trail)
        }, {
            getTrailPhotos(trail)
            view?.showNoWeatherDataAvailable()
        }, { view?.limitedConnectivity() })
    }

    private fun getTrailPhotos(trail: Trail) {
        dataManager.getTrailPhotos(trail.trailId, 1, { photoData ->
            val landingPhoto = trail.trailImage
            val additionalPhotos = photoData.pagedData.map { it.src }
            // The landing image comes first, then the first page of extra photos; list equality
            // compares the URLs one by one.
            val allPhotos = listOf(landingPhoto) + additionalPhotos // Only reload pics if the urls changed
            // photoCount changes only when the URL list changes.
            if(allPhotos != currentPhotos) {
                photoCount = allPhotos.size
                view?.setTrailDetails(trail, checkInState, allPhotos)
            } else {
                view?.setTrailDetails(trail, checkInState, currentPhotos)
            }
            view?.hideProgressIcon()
            currentPhotos = allPhotos

        }, { view?.setTrailDetails(trail, checkInState, null); view?.hideProgressIcon() })
    }
}
