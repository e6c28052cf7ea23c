/*
 * Lists what the trail details presenter can ask its screen to do: show trail values, map
 * location, weather, comments, reviews, photos, leaderboard, native lands and charging stations,
 * and switch sections into error, empty or other view states. Because it extends
 * IConnectivityView, one implementation also has to provide whatever that interface declares. Most
 * methods push data from presenter to view. parseStringArray returns resource strings to the
 * caller, and showMorePicker sends the chosen TrailDetailsMoreActions back through its callback.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.data.models.ChargingStation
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

	fun populateWeatherData(data: List<ForecastHourly>)
	fun displayTrailValues(trail: Trail)
	fun setMapLocation(latLng: LatLng?)
	fun setTrailWeatherData(currentTemp: Int?, currentWeatherAnimatedImageFile: String, currentDescription: Int, forecast: List<ForecastHourly>)
	fun setCommentData(items: List<TrailComment>)
	fun setTrailReviews(items: List<TrailComment>)
	fun setTrailReviewsError()
	fun setPhotoData(items: List<PhotoStatus>)
	fun populateLeaderList(leaders: List<LeaderboardItem>)
	fun setFavorite(favorite: Boolean)
	fun setCheckinState(state: CheckInState)
	fun setDistance(distance: Int)
	fun setNativeLands(items: List<NativeLand>)
	fun setCurrentUser(id: Int?)
	fun updateComment(comment: TrailComment)
	fun setMyRating(rating: Int)
	fun enableCheckinButton()
	fun showLeaderboardErrorState()
	fun showLeaderboardEmptyState()
	fun showPhotoErrorState()
	fun showNoWeatherDataAvailable()
	fun startAnimationIfIsNearTrail()
	fun parseStringArray(id: Int): List<String>
	fun setLeaderboardButtonVisibility(isVisible: Boolean)
	fun showIsEligibleForHardBadge(isEligible: Boolean)
	fun populateChargingStationData(data: List<ChargingStation>)
	fun hasPendingCheckins(hasPendingCheckins: Boolean)
	/**
	 * Both arguments default to null, so a caller can pass just one of the two counts.
	 */
	fun setCheckIns(pendingCheckins: Int? = null, totalCheckIns: Int? = null)

	/**
	 * The state types are nested in TrailDetailsFragment, so this interface depends on that class.
	 */
	fun setCommentsViewState(state: TrailDetailsFragment.CommentsViewState)
	fun setChargingStationsViewState(state: TrailDetailsFragment.ChargingStationsViewState)

	fun showMorePicker(
		trailName: String,
		items: List<ListSelectionItem>,
		callback: (TrailDetailsMoreActions) -> Unit
	)
}
