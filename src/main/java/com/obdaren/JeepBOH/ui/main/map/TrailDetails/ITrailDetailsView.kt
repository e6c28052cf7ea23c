/*
 * Sets out what the trail details presenter can ask the screen to do. The calls fill in sections
 * such as trail values, photos, reviews, comments, weather, leaderboard, native lands and
 * challenges, and each section has empty or error states where it needs them. It also covers
 * check-in and favorite state and the hard-badge indicator. One call returns data: it resolves a
 * string-array resource, so the presenter can get plain strings without its own resource access.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import androidx.annotation.ArrayRes
import com.obdaren.JeepBOH.data.models.Challenge
import com.obdaren.JeepBOH.data.models.ForecastHourly
import com.obdaren.JeepBOH.data.models.LeaderboardItem
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.ui.common.CheckInState
import com.obdaren.JeepBOH.ui.common.IConnectivityView
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.google.android.gms.maps.model.LatLng

interface ITrailDetailsView : IConnectivityView {
    fun setLeaderboardButtonVisibility(isVisible: Boolean)
    fun setCommentsViewState(state: TrailDetailsFragment.CommentsViewState)
    fun setMapLocation(latLng: LatLng)
    fun parseStringArray(@ArrayRes stringArrayResId: Int): List<String>
    fun setCheckinState(state: CheckInState)
    /**
     * The picker reports the chosen action back through the callback, not through a return value.
     */
    fun showMorePicker(trailName: String, availableActions: List<ListSelectionItem>, callback: (chosen: TrailDetailsMoreActions) -> Unit)
    fun enableCheckinButton()
    /**
     * Every parameter defaults to null, so a caller can pass only the values it has; the
     * implementation decides what null means.
     */
    fun setCheckIns(user: Int? = null, trail: Int? = null, end: String? = null)
    fun hasPendingCheckins(hasCheckins: Boolean)
    fun setFavorite(isFavorite: Boolean)
    fun setMyRating(rating: Int)
    fun displayTrailValues(trail: Trail)
    fun setPhotoData(photoStatusList: List<PhotoStatus>)
    fun setTrailReviews(reviews: List<TrailComment>)
    fun setTrailReviewsError()
    fun setTrailWeatherData(
        currentTemp: Int?,
        currentWeatherAnimatedImageFile: String,
        currentDescription: Int,
        forecast: List<ForecastHourly>
    )
    fun setCurrentUser(currentUserId: Int?)
    fun populateWeatherData(weatherItems: List<ForecastHourly>)
    fun setCommentData(commentConvertable: List<TrailComment>?)
    fun updateComment(comment: TrailComment)
    /**
     * The distance is given in whole meters.
     */
    fun setDistance(distaanceInMeters: Int)
    fun showLeaderboardEmptyState()
    fun showLeaderboardErrorState()
    fun populateLeaderList(leaders: List<LeaderboardItem>)
    fun setNativeLands(nativeLand: List<NativeLand>)
    fun showNoWeatherDataAvailable()
    fun showPhotoErrorState()
    fun setChallenges(challenges: List<Challenge>)
    fun startAnimationIfIsNearTrail()
    /**
     * One boolean both shows and hides the indicator; HideHardBadgeAction passes false.
     */
    fun showIsEligibleForHardBadge(show: Boolean)
}
