/*
 * Lists what a presenter can ask the featured-trail screen to show or change: trail details with
 * check-in state and photos, leaderboard, photo position, weather and daylight data, and loading
 * and check-in controls. It also inherits the connectivity view contract.
 */
package com.obdaren.JeepBOH.ui.main.home.featured

import com.obdaren.JeepBOH.data.models.ForecastHourly
import com.obdaren.JeepBOH.data.models.LeaderboardItem
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.common.CheckInState
import com.obdaren.JeepBOH.ui.common.IConnectivityView

interface IFeaturedTrailView : IConnectivityView {
    fun setTrailDetails(trail: Trail, checkInState: CheckInState, photos: List<String?>?)
    fun setCheckinState(state: CheckInState)
    fun populateLeaderboardData(top: List<LeaderboardItem>)
    fun hideLeaderboard()
    /**
     * Takes the position as a ready-made string, not an index.
     */
    fun setPhotoIndex(positionString: String)
    fun setTrailConditions(
        currentTemp: Int?,
        currentWeatherAnimatedImageFile: String,
        currentDescription: Int,
        forecast: List<ForecastHourly>
    )

    fun setDaylightRemaining(sunrise: Long, sunset: Long, tomorrowSunrise: Long, tomorrowSunset: Long)
    fun showTopCheckinAndTrailUi(show: Boolean)
    fun showNoWeatherDataAvailable()
    fun hideProgressIcon()
    fun showLoadingView()
    fun enableCheckinButton()
    /**
     * Unlike the other members, this returns a value the presenter can query.
     */
    fun isPromoShowing(): Boolean
}
