/*
 * Declares what the trail details presenter offers its ITrailDetailsView, with IMainRouter as its
 * router. The pressed* methods are button taps passed on from the view, onViewReady and onMapReady
 * report when the screen and map are ready, and the rest carry selections from photos, native
 * lands, reviews, comments and charging stations. commentLiked takes a callback along with the
 * comment id and like flag.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.Photo
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.network.models.ChargingStationResponse
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.google.android.gms.maps.model.LatLng
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface ITrailDetailsPresenter : IMvprPresenter<ITrailDetailsView, IMainRouter>
{
	fun pressedCheckIn()
	fun pressedPendingCheckin()
	fun pressedAddComment()
	fun pressedViewAllComments()
	fun pressedViewAllPhotos()
	fun pressedPerformanceParts()
	fun pressedOffroading101()
	fun pressedRateTrail()
	fun pressedViewAllReviews()
	fun pressedTrailsOffroadButton()
	fun pressedEligibleContainer()
	fun pressedDifficultyLearnMore()
	fun pressedDirections()
	fun pressedTrailWebsite()
	fun pressedFavoriteButton()
	fun pressedSubmitReview()
	fun pressedViewLeaderboard()
	fun pressedMoreButton()
	fun onViewReady()
	fun onMapReady()
	fun onAttributionClicked()
	fun onViewAllNativeLands()
	fun onPhotoClicked(photo: Photo)
	fun onSelectedNativeLand(nativeLand: NativeLand)
	fun onUserProfileSelected(id: Int)
	fun onReviewClicked(id: Int)
	fun commentLiked(id: Int, like: Boolean, callback: () -> Unit)
	fun commentOverflowClicked(id: Int, userId: Int)
	/**
	 * Takes network response objects, whereas ITrailDetailsView.populateChargingStationData takes
	 * ChargingStation models.
	 */
	fun onChargingStationsAvailable(chargingStations: List<ChargingStationResponse>, trail: Trail)
	fun onChargingStationDirectionsRequested(latLng: LatLng?)
	fun presentUploadActivity()
}
