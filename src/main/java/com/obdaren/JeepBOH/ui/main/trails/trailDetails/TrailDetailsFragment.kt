/*
 * Shows the detail screen for a single trail in a model-view-presenter arrangement. The fragment
 * builds a TrailDetailsPresenter from the trail id in its arguments, sends every click and adapter
 * callback to that presenter, and the presenter calls back into the ITrailDetailsView setters to
 * fill each section: check-in state, map, weather, reviews, comments, leaderboard, charging
 * stations, photos and native lands. Shared state is the view binding plus the adapter fields and
 * mapView. These fields are created during setup and filled later, so setup has to run before data
 * arrives. Every setter null-checks the binding, so calls that arrive while no view exists change
 * nothing.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation

import androidx.core.content.ContextCompat
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.ChargingStation
import com.obdaren.JeepBOH.data.models.ForecastHourly
import com.obdaren.JeepBOH.data.models.LeaderboardItem
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.Photo
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.databinding.CellTrackDetailsLeaderboardBinding
import com.obdaren.JeepBOH.databinding.FragmentTrailDetailsBinding
import com.obdaren.JeepBOH.ui.common.BoHItemDecoration
import com.obdaren.JeepBOH.ui.common.CheckInState
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.common.ForecastRecyclerAdapter
import com.obdaren.JeepBOH.ui.common.OnPhotoClickListener
import com.obdaren.JeepBOH.ui.common.RecyclerClearDecorator
import com.obdaren.JeepBOH.ui.common.maps.IBohMapViewSimpleListener
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionAlternativeDialogFragment
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.ui.main.trails.CommentsListener
import com.obdaren.JeepBOH.ui.main.trails.TrailDetailsCommentsAdapter
import com.obdaren.JeepBOH.ui.main.trails.TrailStatusType
import com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailReviews.TrailReviewAdapter
import com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailReviews.TrailReviewItemDecoration
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.obdaren.JeepBOH.util.DateUtil
import com.obdaren.JeepBOH.util.MiscUtil
import com.obdaren.JeepBOH.util.setThrottledClickListener
import com.obdaren.JeepBOH.util.titlecaseFirstCharIfItIsLowercase
import com.obdaren.JeepBOH.util.visibleOrGone
import com.obdaren.JeepBOH.util.Weather
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng

import java.text.NumberFormat
import java.util.Locale

import kotlin.math.roundToInt

/**
 * Implements several listener interfaces so that binding views, the photos component, the comment
 * and charging-station adapters and the map view can all call back into this one object. Almost
 * every callback only forwards to the presenter.
 */
class TrailDetailsFragment: ConnectivityMvprFragment<ITrailDetailsView, ITrailDetailsPresenter, IMainRouter, FragmentTrailDetailsBinding>(),
    ITrailDetailsView, View.OnClickListener, OnPhotoClickListener, CommentsListener, IBohMapViewSimpleListener,
    TrailDetailsChargingStationsAdapter.ChargingStationAdapterListener {

    /**
     * Set only inside the getMapAsync callback in onInitialViewSetup and cleared in onDestroyView.
     * While it is null, setMapLocation does nothing, so a location sent before the map is ready or
     * after the view is gone is dropped.
     */
    private var mapView: MapView? = null

    /**
     * Created in setupReviewsRecycler and kept here so setTrailReviews can push data later; if no
     * context existed at setup it stays null and review data is skipped.
     */
    private var reviewsAdapter: TrailReviewAdapter? = null
    /**
     * Created in setupForecastRecycler; populateWeatherData only passes non-empty lists to it.
     */
    private var weatherAdapter: ForecastRecyclerAdapter? = null
    /**
     * Created in setupChargingStationsRecycler with this fragment as its listener; stays null
     * without a context, so populateChargingStationData then only toggles visibility.
     */
    private var chargingStationsAdapter: TrailDetailsChargingStationsAdapter? = null
    /**
     * Created only when setCurrentUser runs, because the adapter needs the current user id; until
     * then updateComment and setCommentData have no adapter to fill.
     */
    private var commentAdapter: TrailDetailsCommentsAdapter? = null

    /**
     * Null when the hosting activity is not an INavigationController, in which case
     * trackClickToWeb sends no analytics event.
     */
    private val appSection: String?
        get() {
            val activity = activity as? INavigationController ?: return null
            return activity.currentAppSection
        }

    /**
     * retainInstance keeps this fragment object, and so its adapter fields, across configuration
     * changes, while its view is still destroyed and rebuilt; setHasOptionsMenu opts the fragment
     * into the options menu.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        retainInstance = true
    }

    /**
     * Returns the inflate function reference itself, not an inflated binding.
     */
    override fun onCreateBinding() = FragmentTrailDetailsBinding::inflate
    override fun getLimitedConnectivityBinding() = viewBinding?.componentTrailDetailsNoConnectivity

    /**
     *  VIEW FUNCTIONALITY
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // MapView needs its lifecycle calls forwarded by the host; this onCreate is paired with
        // the onResume, onPause and onDestroy calls further down.
        viewBinding?.mapViewTrailDetails?.onCreate(savedInstanceState)
    }

    /**
     * Wires every clickable view to onClick, prepares the reviews, forecast and charging-station
     * recyclers and requests the map. The recyclers are set up here so their adapters exist before
     * the presenter starts pushing data.
     */
    override fun onInitialViewSetup() {
        viewBinding?.apply {
            (activity as? INavigationController)?.setTitle(getString(R.string.trail_details))

            // Set click listeners for all buttons on the screen
            componentTrailDetailsWeather.layoutTrailDetailsWeatherAttributionContainer.setOnClickListener(this@TrailDetailsFragment)
            componentTrailDetailsReviews.buttonTrailDetailsSubmitReview.setOnClickListener(this@TrailDetailsFragment)
            componentTrailDetailsReviews.buttonTrailDetailsReviewsViewAll.setOnClickListener(this@TrailDetailsFragment)
            layoutTrailDetailsDifficultyContainer.setOnClickListener(this@TrailDetailsFragment)
            componentTrailDetailsInformation.buttonTrailDetailsInformationOffRoading.setOnClickListener(this@TrailDetailsFragment)
            componentTrailDetailsInformation.buttonTrailDetailsInformationPerformanceParts.setOnClickListener(this@TrailDetailsFragment)
            componentTrailDetailsLeaderboard.layoutLeaderboardViewLeaderboardButton.setOnClickListener(this@TrailDetailsFragment)
            componentTrailDetailsInformation.buttonTrailDetailsInformationViewMore.setOnClickListener(this@TrailDetailsFragment)
            buttonTrailDetailsCheckInAction.setOnClickListener(this@TrailDetailsFragment)
            buttonTrailDetailsRateTrailAction.setOnClickListener(this@TrailDetailsFragment)
            buttonTrailDetailsDirectionsAction.setOnClickListener(this@TrailDetailsFragment)
            layoutTrailDetailsPendingContainer.setOnClickListener(this@TrailDetailsFragment)
            layoutTrailDetailsEligibleForHardBadgeContainer.setOnClickListener(this@TrailDetailsFragment)
            buttonTrailDetailsWebsite.setOnClickListener(this@TrailDetailsFragment)
            // These three views and the two below use setThrottledClickListener rather than
            // setOnClickListener, but their taps still end up in onClick.
            componentTrailDetailsComments.buttonTrailDetailsCommentsViewAll.setThrottledClickListener(
                this@TrailDetailsFragment
            )
            componentTrailDetailsComments.buttonTrailDetailsCommentsAddComment.setThrottledClickListener(
                this@TrailDetailsFragment
            )
            buttonTrailDetailsTrailsOffroad.setThrottledClickListener(this@TrailDetailsFragment)
            buttonTrailDetailsBadgeCheckIn.setThrottledClickListener(this@TrailDetailsFragment)
            imageTrailDetailsFavorite.setOnClickListener(this@TrailDetailsFragment)

            photosComponentTrailDetails.setPhotoClickListener(this@TrailDetailsFragment)
            buttonTrailDetailsMoreAction.setOnClickListener(this@TrailDetailsFragment)

            // Order matters only in that each adapter field must be assigned before the matching
            // presenter setter runs; the comments recycler is left out because it waits for
            // setCurrentUser.
            setupReviewsRecycler()
            setupForecastRecycler()
            setupChargingStationsRecycler()

            //setup map view
            mapViewTrailDetails.getMapAsync {
                // Turns off the map toolbar, then publishes the view to mapView before telling the
                // presenter, so a setMapLocation triggered by onMapReady finds a non-null mapView.
                it.uiSettings.isMapToolbarEnabled = false
                mapView = mapViewTrailDetails
                presenter.onMapReady()
            }
        }
    }

    /**
     * The trail id comes from the arguments that newInstance writes; -1 is used only when the
     * fragment has no arguments at all, since Bundle.getInt returns 0 for a missing key.
     */
    override fun onCreatePresenter(): ITrailDetailsPresenter {
        val app = BadgeOfHonorApp.instance
        val dataManager = app.dataManager

        return TrailDetailsPresenter(
            dataManager,
            (arguments?.getInt(TRAIL_ID_KEY) ?: -1)
        )
    }

    /**
     * The presenter supplies the signed-in user id here, which is what finally builds the comments
     * list and its adapter.
     */
    override fun setCurrentUser(currentUserId: Int?) {
        setupCommentsRecycler(currentUserId)
    }

    override fun onAttachRouterToPresenter() {
        val activity = activity as? IMainRouter ?: return

        presenter.onAttachRouter(activity)
    }

    /**
     * Runs on every start, so the presenter is asked to refresh the screen each time the fragment
     * returns to the foreground, not only on first display.
     */
    override fun onStart() {
        super.onStart()
        presenter.onViewReady()
    }

    /**
     * Maps each check-in state to an icon, tint, label and label colour on the check-in action
     * button. The badge container below is shown only for NEVER and hidden for the other three
     * states. The method returns early when there is no context, because the drawables need one.
     */
    override fun setCheckinState(state: CheckInState) {
        viewBinding?.apply {
            val context = context ?: return

            when (state) {
                CheckInState.CHECKED_IN -> {
                    buttonTrailDetailsCheckInAction.setImage(ContextCompat.getDrawable(context, R.drawable.checked_in_24))
                    buttonTrailDetailsCheckInAction.setImageTint(R.color.P03)
                    buttonTrailDetailsCheckInAction.setText(R.string.trail_details_checked_in, R.color.N04)
                    layoutTrailDetailsBadgeContainer.visibility = View.GONE
                }
                CheckInState.DISABLED -> {
                    buttonTrailDetailsCheckInAction.setImage(ContextCompat.getDrawable(context, R.drawable.check_in_disabled_24))
                    buttonTrailDetailsCheckInAction.setImageTint(R.color.N14)
                    buttonTrailDetailsCheckInAction.setText(R.string.trail_details_unavailable, R.color.N09)
                    // Only the DISABLED branch touches isEnabled; the other branches leave
                    // whatever enabled state the button already had.
                    buttonTrailDetailsCheckInAction.isEnabled = false
                    layoutTrailDetailsBadgeContainer.visibility = View.GONE
                }
                CheckInState.NEVER -> {
                    buttonTrailDetailsCheckInAction.setImage(ContextCompat.getDrawable(context, R.drawable.badge_24))
                    buttonTrailDetailsCheckInAction.setImageTint(R.color.P03)
                    buttonTrailDetailsCheckInAction.setText(R.string.trail_details_check_in_never, R.color.N04)
                    layoutTrailDetailsBadgeContainer.visibility = View.VISIBLE
                }
                CheckInState.READY -> {
                    buttonTrailDetailsCheckInAction.setImage(ContextCompat.getDrawable(context, R.drawable.check_in_24))
                    buttonTrailDetailsCheckInAction.setImageTint(R.color.P03)
                    buttonTrailDetailsCheckInAction.setText(R.string.trail_details_check_in, R.color.N04)
                    layoutTrailDetailsBadgeContainer.visibility = View.GONE
                }
            }
        }
    }

    override fun hasPendingCheckins(pending: Boolean) {
        // Shows the pending-check-ins banner only while pending is true; tapping it goes to
        // presenter.pressedPendingCheckin through onClick.
        viewBinding?.layoutTrailDetailsPendingContainer?.visibility = if (pending) View.VISIBLE else View.GONE
    }

    override fun showIsEligibleForHardBadge(isEligible: Boolean) {
        viewBinding?.layoutTrailDetailsEligibleForHardBadgeContainer?.let {
            it.visibleOrGone(isEligible)
        }
    }

    /**
     * A missing personal count shows a dash, while a missing total shows the
     * trail_details_default_unknown_checkins string, so the two headers use different placeholders
     * for null.
     */
    override fun setCheckIns(userCheckIns: Int?, totalCheckIns: Int?) {
        viewBinding?.apply {
            headerTrailDetailsCheckIns.viewBinding.itemValue.text = userCheckIns?.toString() ?: "-"
            headerTrailDetailsTotalCheckIns.viewBinding.itemValue.text = totalCheckIns?.toString() ?: getString(R.string.trail_details_default_unknown_checkins)
        }
    }

    /**
     * An empty list shows only the empty-state text, hides the view-all button, description and
     * recycler, and paints the root white. A non-empty list shows those three views and hides the
     * empty text. The view-all listener is attached on every call, which simply replaces the
     * previous one.
     */
    override fun setNativeLands(lands: List<NativeLand>) {
        viewBinding?.componentTrailDetailsNativeLands?.apply {
            val context = context ?: return
            if (lands.isEmpty()) {
                root.setBackgroundColor(context.getColor(R.color.white))
            }
            buttonNativeLandsComponentViewAll.setOnClickListener(this@TrailDetailsFragment)
            buttonNativeLandsComponentViewAll.visibility = if (lands.isEmpty())
                View.GONE
            else
                View.VISIBLE
            textNativeLandsComponentEmpty.visibility = if (lands.isEmpty())
                View.VISIBLE
            else
                View.GONE
            textNativeLandsComponentDescription.visibility = if (lands.isEmpty())
                View.GONE
            else
                View.VISIBLE
            recyclerNativeLandsComponent.visibility = if (lands.isEmpty())
                View.GONE
            else
                View.VISIBLE

            // This method can run more than once, so the decoration is added only while the
            // recycler has none; without the check each call would stack another set of spacings.
            if (recyclerNativeLandsComponent.itemDecorationCount == 0) recyclerNativeLandsComponent.addItemDecoration(
                RecyclerClearDecorator(
                    context,
                    startSpace = 16,
                    endSpace = 8,
                    middleSpace = 8
                )
            )
            // A new NativeLandsAdapter is built on each non-empty call, and taps on a land go
            // straight to presenter.onSelectedNativeLand.
            if (lands.isNotEmpty()) {
                recyclerNativeLandsComponent.adapter = NativeLandsAdapter(
                    context = context,
                    onClickCallback = {
                        presenter.onSelectedNativeLand(it)
                    }
                ).apply { setData(lands) }
            }
        }
    }

    override fun setMyRating(rating: Int) {
        viewBinding?.apply {
            buttonTrailDetailsRateTrailAction.setRating(rating)
            buttonTrailDetailsRateTrailAction.setText(R.string.trail_details_your_rating)
        }
    }

    // MAP VIEW SETUP
    override fun onMapReady() {
        presenter.onMapReady()
    }

    /**
     * Centres the camera on the trail at zoom level 14 with no animation, then waits for the tiles
     * to finish loading before it reveals the map.
     */
    override fun setMapLocation(latLng: LatLng) {
        viewBinding?.apply {
            mapView?.getMapAsync { googleMap ->
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
                // Registers a click listener that does nothing, so a tap on the map has no effect
                // on this screen.
                googleMap.setOnMapClickListener { }
                googleMap.setOnMapLoadedCallback {
                    // Fades the overlay from fully opaque to transparent in 100 ms; fillAfter
                    // keeps it at alpha 0 once the animation ends, though its visibility is never
                    // changed.
                    val alphaAnimation = AlphaAnimation(1f, 0f)
                    alphaAnimation.duration = 100
                    alphaAnimation.fillAfter = true

                    // Fade out the overlay once the map has loaded
                    mapViewTrailDetailsOverlay.startAnimation(alphaAnimation)
                }
            }
        }
    }

    /**
     * Copies the trail model into the header, badge, difficulty, information and closed-for-season
     * views, then loads the badge icon. The title and location are written twice because the badge
     * section repeats them.
     */
    override fun displayTrailValues(trail: Trail) {
        viewBinding?.apply {
            // Show the Trails Offroad button if the trail has an id there
            if (trail.trailsOffroadId != null) {
                // The Trails Offroad button is only ever made visible here; when trailsOffroadId
                // is null it keeps whatever visibility it already had.
                buttonTrailDetailsTrailsOffroad.visibility = View.VISIBLE
            }

            textTrailDetailsTitle.text = trail.title
            textTrailDetailsBadgeName.text = trail.title

            textTrailDetailsLocation.text = trail.location
            textTrailDetailsBadgeLocation.text = trail.location

            // The decimal rating is rounded to whole stars, for example 3.4 to 3 and 3.5 to 4.
            textTrailDetailsStars.setRating(trail.trailRating.roundToInt())

            // Equal bounds show one number. Otherwise both numbers are joined by the
            // two_strings_hyphenated_no_space resource, for example low 3 and high 8 become a
            // range built from 3 and 8.
            textTrailDetailsDifficultyValue.text =
                if (trail.lowDifficulty == trail.highDifficulty) {
                    trail.lowDifficulty.toString()
                } else {
                    getString(R.string.two_strings_hyphenated_no_space, trail.lowDifficulty.toString(), trail.highDifficulty.toString())
                }

            // The description is fully lowercased with Locale.ROOT, then only its first character
            // is title-cased, so a range such as "moderate" plus "very challenging" begins with a
            // capital letter and keeps the rest lowercase.
            textTrailDetailsDifficultyDescription.text = getDifficultyDescription(trail).lowercase(Locale.ROOT).titlecaseFirstCharIfItIsLowercase()

            componentTrailDetailsInformation.apply {
                textTrailDetailsInformationDescriptionValue.text = trail.description
                textTrailDetailsInformationOpenValue.text = trail.officeOpen
                textTrailDetailsInformationMustHavesValue.text = trail.mustHaves
                val officeAddress = trail.officeCity + ", " + trail.officeState + ", " + trail.officeZip
                val officeAddressFormatted = trail.officeAddress1 + "\n" +
                        trail.officeAddress2 + "\n" +
                        officeAddress + "\n"
                textTrailDetailsInformationOfficeAddressValue.text = officeAddressFormatted
                textTrailDetailsInformationCoordinatesValue.text = trail.degrees
                textTrailDetailsInformationPhoneValue.text = trail.officePhone
            }

            // The closed banner is driven only by statusType CLOSED; its body always formats the
            // trail title into trail_details_closed_details, even when the banner is hidden.
            val closedForSeason = trail.statusType == TrailStatusType.CLOSED
            layoutTrailDetailsClosedForSeasonContainer.visibility = if (closedForSeason) View.VISIBLE else View.GONE
            textTrailDetailsClosedBody.text = String.format(getString(R.string.trail_details_closed_details), trail.title)

            val context = context
            context?.let {
                // Glide loads the same badge URL twice, once for the small badge and once below
                // for the large one. DiskCacheStrategy.ALL lets the second request reuse the
                // cached data, and both fall back to the same no-image drawable while loading and
                // on failure.
                Glide.with(it)
                    .load(trail.badgeIconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions()
                        .placeholder(R.drawable.badge_small_no_image) // Placeholder image to show while loading
                        .error(R.drawable.badge_small_no_image) // Error image to show if loading fails
                    )
                    .into(imageTrailDetailsBadge)

                Glide.with(it)
                    .load(trail.badgeIconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions()
                        .placeholder(R.drawable.badge_small_no_image) // Placeholder image to show while loading
                        .error(R.drawable.badge_small_no_image) // Error image to show if loading fails
                    )
                    .into(imageTrailDetailsBadgeLarge)
            }
        }
    }

    /**
     *  HELPER METHODS
     */

    private fun getDifficultyDescription(trail: Trail): String {
        // Builds the label from both ends of the difficulty range; when both ends fall in the same
        // bucket the label is a single word. For example, 3 and 5 both give the moderate text,
        // while 3 and 8 give moderate and very challenging joined by two_strings_hyphenated.
        var text1 = calculateDifficultyDescription(trail.lowDifficulty)
        val text2 = calculateDifficultyDescription(trail.highDifficulty)

        if (text1 != text2) {
            text1 = getString(R.string.two_strings_hyphenated, text1, text2)
        }

        return text1
    }

    /**
     * Buckets are inclusive: 0 to 2 easy, 3 to 5 moderate, 6 to 7 demanding, 8 to 9 very
     * challenging. Every other value, including 10 and above and any negative number, falls into
     * the else branch and gets the most difficult text.
     */
    private fun calculateDifficultyDescription(difficulty: Int): String {
        return when (difficulty) {
            in 0..2 -> getString(R.string.trail_difficulty_easy_low)
            in 3..5 -> getString(R.string.trail_difficulty_moderate_low)
            in 6..7 -> getString(R.string.trail_difficulty_demanding_low)
            in 8..9 -> getString(R.string.trail_difficulty_very_challenging_low)
            else -> getString(R.string.trail_difficulty_most_difficult_low)
        }
    }

    override fun setDistance(distance: Int) {
        // Shows the integer exactly as given, with no unit or formatting added here.
        viewBinding?.headerTrailDetailsDistance?.viewBinding?.itemValue?.text = distance.toString()
    }

    /**
     * The visibility of the extra-info group is the only record of whether the section is
     * expanded. Collapsing hides the group, shows the scrim, limits the description to 3 lines and
     * resets the icon to 0 degrees; expanding reverses each of those and turns the icon 180
     * degrees.
     */
    private fun toggleViewAllTrailInfo() {
        viewBinding?.componentTrailDetailsInformation?.apply {
            if (groupTrailDetailsInformationMore.visibility == View.VISIBLE) {
                groupTrailDetailsInformationMore.visibility = View.GONE
                scrimTrailDetailsInformationMoreInfo.visibility = View.VISIBLE
                buttonTrailDetailsInformationViewMore.text = getString(R.string.details_btn_more_info_button_label)
                textTrailDetailsInformationDescriptionValue.maxLines = 3
                buttonTrailDetailsInformationViewMore.rotateIcon(0f)
            } else {
                groupTrailDetailsInformationMore.visibility = View.VISIBLE
                scrimTrailDetailsInformationMoreInfo.visibility = View.GONE
                textTrailDetailsInformationDescriptionValue.maxLines = Integer.MAX_VALUE
                buttonTrailDetailsInformationViewMore.text = getString(R.string.details_btn_less_info_button_label)
                buttonTrailDetailsInformationViewMore.rotateIcon(180f)
            }
        }
    }

    /**
     *  ON CLICKS
     */

    override fun onClick(view: View?) {
        // Compares the tapped view with each binding view and sends the match to a presenter
        // action or a local toggle. A null view or a view that matches no branch does nothing.
        viewBinding?.apply {
            view?.let { view ->
                when (view) {
                    componentTrailDetailsReviews.buttonTrailDetailsSubmitReview -> {
                        presenter.pressedSubmitReview()
                    }
                    layoutTrailDetailsPendingContainer -> {
                        presenter.pressedPendingCheckin()
                    }
                    layoutTrailDetailsEligibleForHardBadgeContainer -> {
                        presenter.pressedEligibleContainer()
                    }
                    componentTrailDetailsInformation.buttonTrailDetailsInformationViewMore -> {
                        toggleViewAllTrailInfo()
                    }
                    // Both check-in buttons share this branch, but only the main action button is
                    // disabled while the presenter handles the request.
                    buttonTrailDetailsCheckInAction, buttonTrailDetailsBadgeCheckIn -> {
                        // Stays disabled until enableCheckinButton is called
                        buttonTrailDetailsCheckInAction.isEnabled = false
                        presenter.pressedCheckIn()
                    }
                    imageTrailDetailsFavorite -> {
                        presenter.pressedFavoriteButton()
                    }
                    buttonTrailDetailsRateTrailAction -> {
                        presenter.pressedRateTrail()
                    }
                    buttonTrailDetailsDirectionsAction -> {
                        presenter.pressedDirections()
                    }
                    layoutTrailDetailsDifficultyContainer -> {
                        presenter.pressedDifficultyLearnMore()
                    }
                    componentTrailDetailsInformation.buttonTrailDetailsInformationOffRoading -> {
                        presenter.pressedOffroading101()
                    }
                    componentTrailDetailsInformation.buttonTrailDetailsInformationPerformanceParts -> {
                        presenter.pressedPerformanceParts()
                    }
                    componentTrailDetailsLeaderboard.layoutLeaderboardViewLeaderboardButton -> {
                        presenter.pressedViewLeaderboard()
                    }
                    buttonTrailDetailsWebsite -> {
                        // The analytics event is sent before the presenter opens the website,
                        // using the button's current label as the link title.
                        trackClickToWeb(buttonTrailDetailsWebsite.text.toString())

                        presenter.pressedTrailWebsite()
                    }
                    componentTrailDetailsComments.buttonTrailDetailsCommentsViewAll -> {
                        presenter.pressedViewAllComments()
                    }
                    componentTrailDetailsComments.buttonTrailDetailsCommentsAddComment -> {
                        presenter.pressedAddComment()
                    }
                    componentTrailDetailsReviews.buttonTrailDetailsReviewsViewAll -> {
                        presenter.pressedViewAllReviews()
                    }
                    componentTrailDetailsWeather.layoutTrailDetailsWeatherAttributionContainer -> {
                        presenter.onAttributionClicked()
                    }
                    buttonTrailDetailsMoreAction -> {
                        presenter.pressedMoreButton()
                    }
                    componentTrailDetailsNativeLands.buttonNativeLandsComponentViewAll -> {
                        presenter.onViewAllNativeLands()
                    }
                    buttonTrailDetailsTrailsOffroad -> {
                        presenter.pressedTrailsOffroadButton()
                    }
                }
            }
        }
    }

    override fun onUploadButtonClick() {
        presenter.presentUploadActivity()
    }

    /**
     * Resolves a string-array resource id into a list and returns an empty list when the fragment
     * has no context.
     */
    override fun parseStringArray(strings: Int): List<String> {
        return context?.resources?.getStringArray(strings)?.asList() ?: emptyList()
    }

    /**
     * Shows the list-selection dialog for the trail and turns the chosen index back into a
     * TrailDetailsMoreActions value. The index is read as an enum ordinal, so the items list must
     * follow the declaration order of TrailDetailsMoreActions.
     */
    override fun showMorePicker(
            trailName: String,
            items: List<ListSelectionItem>,
            callback: (moreAction: TrailDetailsMoreActions) -> Unit
    ) {
        // Clears any stored result and the earlier listener for this key first, so a result left
        // over from an older picker is not delivered to the new callback.
        clearFragmentResult("selection_alternative_result_key")
        clearFragmentResultListener("selection_alternative_result_key")
        setFragmentResultListener("selection_alternative_result_key") { _, bundle -> // on below line we are getting data from bundle.
            bundle.getInt("selection_alternative_index_key", -1).takeIf { it >= 0 }?.let { index ->
                callback(TrailDetailsMoreActions.values()[index])
            }
        }
        // The dialog goes onto parentFragmentManager, the same manager that the fragment-ktx
        // setFragmentResultListener above listens on, so its result under this key reaches the
        // callback. Negative or missing indexes (default -1) are ignored.
        ListSelectionAlternativeDialogFragment
            .newInstance(trailName, items, null, null)
            .show(parentFragmentManager, "ListSelectionDialogFragment")
    }

    /**
     * Configures the reviews list as a horizontal row with TrailReviewItemDecoration spacing. Taps
     * on a review send its id to presenter.onReviewClicked. Nothing happens without a context,
     * which leaves reviewsAdapter null.
     */
    private fun setupReviewsRecycler() {
        viewBinding?.componentTrailDetailsReviews?.apply {
            context?.let { context ->
                recyclerTrailDetailsReviews.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                recyclerTrailDetailsReviews.addItemDecoration(
                    TrailReviewItemDecoration(
                        context
                    )
                )
                val trailReviewAdapter = TrailReviewAdapter(
                    context,
                    { reviewId ->
                        presenter.onReviewClicked(reviewId)
                    })
                recyclerTrailDetailsReviews.adapter = trailReviewAdapter
                reviewsAdapter = trailReviewAdapter
            }
        }
    }

    /**
     * An empty list turns the section into a grey message panel with the no-reviews text. A
     * non-empty list clears the background to transparent, shows the recycler and view-all button
     * and hands the reviews to the adapter.
     */
    override fun setTrailReviews(reviews: List<TrailComment>) {
        viewBinding?.componentTrailDetailsReviews?.apply {
            if (reviews.isEmpty()) {
                context?.let {
                    layoutTrailDetailsReviewsRoot.setBackgroundColor(ContextCompat.getColor(it, R.color.N20))
                }

                recyclerTrailDetailsReviews.visibility = View.GONE
                textTrailDetailsReviewError.visibility = View.VISIBLE
                textTrailDetailsReviewError.setText(R.string.trail_reviews_no_reviews)

                // View-all uses INVISIBLE rather than GONE, so the button keeps its space and the
                // layout does not shift between the empty and filled states.
                buttonTrailDetailsReviewsViewAll.visibility = View.INVISIBLE
            } else {
                layoutTrailDetailsReviewsRoot.setBackgroundColor(Color.TRANSPARENT)
                recyclerTrailDetailsReviews.visibility = View.VISIBLE
                textTrailDetailsReviewError.visibility = View.GONE
                buttonTrailDetailsReviewsViewAll.visibility = View.VISIBLE

                reviewsAdapter?.updateData(reviews)
            }
        }
    }

    /**
     * Same layout as the empty state, but with the connectivity error text; existing adapter data
     * is left untouched and is only hidden.
     */
    override fun setTrailReviewsError() {
        viewBinding?.componentTrailDetailsReviews?.apply {
            context?.let {
                layoutTrailDetailsReviewsRoot.setBackgroundColor(ContextCompat.getColor(it, R.color.N20))
            }

            recyclerTrailDetailsReviews.visibility = View.GONE
            textTrailDetailsReviewError.visibility = View.VISIBLE
            buttonTrailDetailsReviewsViewAll.visibility = View.INVISIBLE
            textTrailDetailsReviewError.setText(R.string.trail_reviews_connectivity_error)
        }
    }
    /**
     *  CHARGING STATIONS COMPONENT SETUP
     */

    override fun populateChargingStationData(chargingStations: List<ChargingStation>) {
        // The adapter always receives the list. The recycler is only ever shown here, never
        // hidden, and the help text is hidden exactly when at least one station exists.
        chargingStationsAdapter?.setChargingStations(chargingStations)
        if (chargingStations.isNotEmpty()) viewBinding?.componentTrailDetailsChargingStations?.recyclerTrailDetailsChargingStationRecycler?.visibility = View.VISIBLE
        toggleChargingStationsUnavailableMessage(!chargingStations.isEmpty())
    }

    /**
     * Called when a charging station directions list item is clicked by the user.
     *
     * @param latLng The coordinates of the clicked charging station.
     */
    override fun onChargingStationItemDirectionsClicked(latLng: LatLng) {
        presenter.onChargingStationDirectionsRequested(latLng)
    }

    /**
     * The argument is true when stations exist, so true hides the help text and false shows it.
     */
    private fun toggleChargingStationsUnavailableMessage(isStationAvailable: Boolean) {
        val chargingStationHelpText = viewBinding?.componentTrailDetailsChargingStations?.textTrailDetailsChargingStationsHelp
        chargingStationHelpText?.visibility = if (isStationAvailable) View.GONE else View.VISIBLE
    }

    /**
     * EMPTY shows the help text with whatever text it already holds, and ERROR swaps in the error
     * message first. STATIONS falls into the else branch and changes nothing.
     */
    override fun setChargingStationsViewState(state: ChargingStationsViewState) {
        viewBinding?.componentTrailDetailsChargingStations?.apply {
            when (state) {
                ChargingStationsViewState.EMPTY -> {
                    recyclerTrailDetailsChargingStationRecycler.visibility = View.GONE
                    textTrailDetailsChargingStationsHelp.visibility = View.VISIBLE
                }
                ChargingStationsViewState.ERROR -> {
                    recyclerTrailDetailsChargingStationRecycler.visibility = View.GONE
                    textTrailDetailsChargingStationsHelp.text = getString(R.string.charging_station_error_message)
                    textTrailDetailsChargingStationsHelp.visibility = View.VISIBLE
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     *  PHOTOS COMPONENT SETUP
     */

    override fun onPhotoClick(photo: Photo) {
        presenter.onPhotoClicked(photo)
    }

    override fun viewAllPhotosClicked() = presenter.pressedViewAllPhotos()

    /**
     * Posts the update through the activity's runOnUiThread, so the photos component is only
     * touched on the main thread; without an attached activity nothing is shown.
     */
    override fun setPhotoData(photos: List<PhotoStatus>) {
        activity?.apply {
            runOnUiThread {
                viewBinding?.photosComponentTrailDetails?.setPhotosData(
                    photos.map { Photo(
                        id = it.photo.mediaId.toInt(),
                        userId = it.photo.userId,
                        name = it.photo.src,
                        status = it.photo.submissionStatusType,
                        statusDescription = it.statusDescription?.run { getString(this) } ?: "") },
                    dataActivity = this
                )
            }
        }
    }

    override fun showPhotoErrorState() {
        viewBinding?.photosComponentTrailDetails?.showErrorViewState()
    }

    /**
     *  WEATHER COMPONENT SETUP
     */

    override fun setTrailWeatherData(currentTemp: Int?, currentWeatherAnimatedImageFile: String, currentDescription: Int, forecast: List<ForecastHourly>) {
        // Fills the current-conditions area with the animation file, temperature and description
        // resource, then passes the hourly forecast on to populateWeatherData.
        viewBinding?.apply {
            // Fill the current weather info
            animationTrailDetailsCurrentConditionsIcon.setAnimation(currentWeatherAnimatedImageFile)
            // A known temperature is formatted into home_weather_temperature_value and drawn in
            // N04. A null temperature shows the not-applicable string in the lighter N14.
            textTrailDetailsCurrentConditionsTemp.text = currentTemp?.let { getString(R.string.home_weather_temperature_value, it) } ?: getString(R.string.not_applicable)
            context?.let {
                textTrailDetailsCurrentConditionsTemp.setTextColor(
                    ContextCompat.getColor(it, if (currentTemp != null) R.color.N04 else R.color.N14)
                )
            }
            textTrailDetailsCurrentConditionsDescription.text = getString(currentDescription)

            populateWeatherData(forecast)
        }
    }

    override fun showNoWeatherDataAvailable() {
        // Builds one ForecastHourly per timestamp from DateUtil.getNextFiveHourUnixTimestampLongs
        // that carries only its time, so the forecast row still renders its hour slots when no
        // weather data exists.
        val emptyForecast = DateUtil.getNextFiveHourUnixTimestampLongs().map {
            ForecastHourly(
                unixTimestamp = it
            )
        }
       // Reuses the normal setter with a null temperature, the unknown-weather animation and the
       // unknown description, so the no-data screen goes through the same layout path as real
       // data.
       setTrailWeatherData(currentTemp = null,
           currentWeatherAnimatedImageFile = Weather.UNKNOWN.jsonFile(),
           currentDescription = R.string.featured_trail_weather_unknown_description,
           forecast = emptyForecast)
    }

    /**
     * The adapter is updated only for a non-empty list, so an empty list keeps the old items but
     * hides both the forecast row and the attribution link.
     */
    override fun populateWeatherData(weather: List<ForecastHourly>) {
        viewBinding?.componentTrailDetailsWeather?.apply {
            if (weather.isNotEmpty()) {
                weatherAdapter?.setWeatherData(weather)
            }

            recyclerTrailDetailsWeatherForecast.visibility = if (weather.isEmpty()) View.GONE else View.VISIBLE
            layoutTrailDetailsWeatherAttributionContainer.visibility = if (weather.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // The map view is resumed after the fragment itself, matching the MapView lifecycle
        // contract.
        viewBinding?.mapViewTrailDetails?.onResume()
    }

    override fun onPause() {
        // The map view is paused before super.onPause, the reverse of the order used in onResume.
        viewBinding?.mapViewTrailDetails?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The map view is destroyed and the cached reference cleared before the base class tears
        // the view down, so later setMapLocation calls find null and do nothing.
        viewBinding?.mapViewTrailDetails?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    private fun setupForecastRecycler() {
        viewBinding?.componentTrailDetailsWeather?.apply {
            // Lays the forecast out horizontally, and the decoration is added only when a context
            // exists. The adapter is created either way and stored so populateWeatherData can fill
            // it.
            val weatherLayoutManager = LinearLayoutManager(context)
            weatherLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            recyclerTrailDetailsWeatherForecast.layoutManager = weatherLayoutManager
            context?.let {
                recyclerTrailDetailsWeatherForecast.addItemDecoration(
                    RecyclerClearDecorator(
                        it,
                        START_FORECAST_ITEM_SPACE,
                        MIDDLE_FORECAST_ITEM_SPACE,
                        END_FORECAST_ITEM_SPACE)
                )
            }
            weatherAdapter = ForecastRecyclerAdapter(context)
            recyclerTrailDetailsWeatherForecast.adapter = weatherAdapter
        }
    }

    private fun setupChargingStationsRecycler() {
        viewBinding?.componentTrailDetailsChargingStations?.apply {
            context?.let {
                // Draws the divider drawable between station rows and hides it after the last row,
                // then attaches a vertical list whose adapter reports clicks back to this
                // fragment.
                recyclerTrailDetailsChargingStationRecycler.addItemDecoration(BoHItemDecoration(it.getDrawable(R.drawable.divider_trail_details_charging_stations), isFirstDriverHidden = false, isLastDriverHidden = true))
                recyclerTrailDetailsChargingStationRecycler.layoutManager = LinearLayoutManager(it)
                chargingStationsAdapter = TrailDetailsChargingStationsAdapter(this@TrailDetailsFragment, it, false)
                recyclerTrailDetailsChargingStationRecycler.adapter = chargingStationsAdapter
            }
        }
    }

    /**
     *  LEADERBOARD COMPONENT SETUP
     */

    private fun insertLeaderCell(leader: LeaderboardItem, rank: Int) {
        // Inflates one leaderboard row with no parent and appends it to the LinearLayout, so the
        // rows are plain child views rather than recycler items.
        viewBinding?.componentTrailDetailsLeaderboard?.apply {
            val cellBinding = CellTrackDetailsLeaderboardBinding.inflate(layoutInflater, null, false)
            cellBinding.apply {
                textLeaderboardCellName.text = leader.userName
                // Points use the default-locale number format, for example 12345 becomes "12,345
                // pts" in an English locale; rank is the 1-based position passed in.
                textLeaderboardCellPoints.text = "${NumberFormat.getInstance().format(leader.points)} pts"
                textLeaderboardCellCheckInCount.text = leader.checkinsCount.toString()
                textLeaderboardCellRank.text = "$rank"

                // A tap on the row opens the leader's profile through the presenter. Glide shows
                // the default avatar while loading and crops the picture to a circle.
                root.setOnClickListener { presenter.onUserProfileSelected(leader.userID) }

                context?.let { context ->
                    Glide.with(context)
                        .load(leader.pictureUrl)
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_avatar_default).circleCrop())
                        .apply(RequestOptions.circleCropTransform())
                        .into(imageLeaderboardCellAvatar)
                }
            }

            layoutLeaderboardList.addView(cellBinding.root)
        }
    }

    /**
     * Clears the old rows first, so repeated calls replace the leaderboard instead of appending to
     * it.
     */
    override fun populateLeaderList(leaders: List<LeaderboardItem>) {
        viewBinding?.componentTrailDetailsLeaderboard?.apply {
            layoutLeaderboardList?.removeAllViews() // Removes all children from the LinearLayout
        }

        // Create cells for the leaderboard entries up to the last shown index
        val lastIndex = if (leaders.size <= MAX_LEADERBOARD_INDEX) leaders.size - 1 else MAX_LEADERBOARD_INDEX
        // MAX_LEADERBOARD_INDEX is a zero-based cap, so at most three rows are built. Five leaders
        // give lastIndex 2 and ranks 1 to 3; two leaders give lastIndex 1; an empty list gives
        // lastIndex -1, and 0..-1 is an empty range, so no rows are added.
        for (i in 0..lastIndex) {
            insertLeaderCell(leaders[i], i + 1)
        }
    }

    override fun setLeaderboardButtonVisibility(visible: Boolean) {
        viewBinding?.componentTrailDetailsLeaderboard?.layoutLeaderboardViewLeaderboardButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the be-first message and hides the view-leaderboard button; rows already in the list
     * are not removed here.
     */
    override fun showLeaderboardEmptyState() {
        viewBinding?.componentTrailDetailsLeaderboard?.apply {
            textLeaderboardHelp.visibility = View.VISIBLE
            textLeaderboardHelp.text = getString(R.string.be_first_leaderboard)

            setLeaderboardButtonVisibility(visible = false)
        }
    }

    /**
     * Same as the empty state but with the leaderboard error text.
     */
    override fun showLeaderboardErrorState() {
        viewBinding?.componentTrailDetailsLeaderboard?.apply {
            textLeaderboardHelp.visibility = View.VISIBLE
            textLeaderboardHelp.text = getString(R.string.trail_details_leaderboard_error_text)

            setLeaderboardButtonVisibility(visible = false)
        }
    }

    /**
     * Updates the favorite status of the trail.
     * Changes the image resource of the favorite button.
     * @param favorite The new favorite status of the trail.
     */
    override fun setFavorite(favorite: Boolean) {
        viewBinding?.imageTrailDetailsFavorite?.apply {
            setImageResource(
                if (favorite)
                    R.drawable.icon_make_favorite_filled
                else
                    R.drawable.icon_make_favorite_unfilled
            )
        }
    }

    /**
     *  COMMENTS COMPONENT SETUP
     */

    private fun trackClickToWeb(linkTitle: String) {
        // Sends nothing when appSection is null. The content title is read from the title view on
        // screen, falling back to an empty string.
        appSection?.let {
            AnalyticsUtil.trackClickToWeb(
                contentCategory = "trail details",
                appSection = it,
                contentTitle = viewBinding?.textTrailDetailsTitle?.text?.toString() ?: "",
                linkTitle = linkTitle)
        }
    }

    /**
     * Builds the vertical comments list with a drawable divider and a TrailDetailsCommentsAdapter
     * that knows the current user and reports likes and overflow taps back to this fragment. It
     * runs from setCurrentUser, each time that method is called.
     */
    private fun setupCommentsRecycler(currentUserId: Int?) {
        viewBinding?.componentTrailDetailsComments?.apply {
            context?.let {
                recyclerTrailDetailsComments.addItemDecoration(
                    MiscUtil.createVerticalDrawableDivider(it, R.drawable.trail_details_comments_divider)
                )

                val commentsLayoutManager = NoScrollLinearLayoutManager(it)
                commentsLayoutManager.orientation = LinearLayoutManager.VERTICAL
                recyclerTrailDetailsComments.layoutManager = commentsLayoutManager

                commentAdapter = TrailDetailsCommentsAdapter(
                    context = it,
                    userId = currentUserId,
                    commentsListener = this@TrailDetailsFragment
                )

                recyclerTrailDetailsComments.adapter = commentAdapter
            }
        }
    }

    /**
     * Forwards to the adapter when one exists; the Unit fallback keeps the expression body typed
     * as Unit when commentAdapter is null.
     */
    override fun updateComment(comment: TrailComment) = commentAdapter?.updateComment(comment) ?: Unit

    /**
     * Adapter callbacks for likes and overflow menus are passed straight to the presenter, and the
     * like callback is handed along so the presenter can signal completion.
     */
    override fun commentLiked(commentId: Int, isLiked: Boolean, callback: () -> Unit) = presenter.commentLiked(commentId, isLiked, callback)
    override fun overFlowClicked(commentId: Int, userId: Int) = presenter.commentOverflowClicked(commentId, userId)

    /**
     * A null list is treated as empty and still passed to the adapter, so any earlier items are
     * replaced before the empty state is shown.
     */
    override fun setCommentData(comments: List<TrailComment>?) {
        viewBinding?.componentTrailDetailsComments?.apply {
            commentAdapter?.addComments(comments ?: emptyList(), true, false)

            if (comments == null || comments.isEmpty()) {
                setCommentsViewState(CommentsViewState.EMPTY)
            } else {
                recyclerTrailDetailsComments.visibility = View.VISIBLE
                textTrailDetailsCommentsHelp.visibility = View.GONE
                buttonTrailDetailsCommentsViewAll.visibility = View.VISIBLE
                // Reattaches the same adapter instance to the recycler each time comments are
                // shown.
                recyclerTrailDetailsComments.adapter = commentAdapter
            }
        }
    }

    /**
     * EMPTY shows the help text with its existing text, while ERROR replaces it with the error
     * string first. COMMENTS falls into the else branch and leaves the views as they are.
     */
    override fun setCommentsViewState(state: CommentsViewState) {
        viewBinding?.componentTrailDetailsComments?.apply {
            when (state) {
                CommentsViewState.EMPTY -> {
                    buttonTrailDetailsCommentsViewAll.visibility = View.INVISIBLE
                    recyclerTrailDetailsComments.visibility = View.GONE
                    textTrailDetailsCommentsHelp.visibility = View.VISIBLE
                }
                CommentsViewState.ERROR -> {
                    recyclerTrailDetailsComments.visibility = View.GONE
                    buttonTrailDetailsCommentsViewAll.visibility = View.INVISIBLE
                    textTrailDetailsCommentsHelp.text = getString(R.string.trail_details_comments_error_text)
                    textTrailDetailsCommentsHelp.visibility = View.VISIBLE
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    override fun startAnimationIfIsNearTrail() {
        viewBinding?.apply {
            buttonTrailDetailsCheckInAction?.startAnimation()
        }
    }

    override fun enableCheckinButton() {
        // Re-enables the check-in button that onClick disabled when a check-in was pressed.
        viewBinding?.buttonTrailDetailsCheckInAction?.isEnabled = true
    }

    override fun userProfileSelected(userId: Int) = presenter.onUserProfileSelected(userId)

    /**
     *  COMPANION OBJECT
     */

    companion object {
        // The argument key shared by newInstance, which writes the trail id, and
        // onCreatePresenter, which reads it.
        private const val TRAIL_ID_KEY = "TrailIdKey"
        // The last zero-based leaderboard position shown, so 2 means three rows.
        private const val MAX_LEADERBOARD_INDEX = 2

        // Spacing values for the forecast row decoration, passed to RecyclerClearDecorator in
        // setupForecastRecycler.
        private const val START_FORECAST_ITEM_SPACE = 16
        private const val MIDDLE_FORECAST_ITEM_SPACE = 32
        private const val END_FORECAST_ITEM_SPACE = 16

        // Use this factory rather than the bare constructor, so the trail id reaches
        // onCreatePresenter through the arguments bundle.
        fun newInstance(trailId: Int): TrailDetailsFragment {
            val trailDetailsFragment = TrailDetailsFragment()

            val args = Bundle()
            args.putInt(TRAIL_ID_KEY, trailId)

            trailDetailsFragment.arguments = args
            return trailDetailsFragment
        }
    }

    override fun onChargingStationListItemSelected(chargingStation: ChargingStation) { }

    /**
     * States the presenter can request for the charging-station section; only EMPTY and ERROR
     * change any views.
     */
    enum class ChargingStationsViewState {
        STATIONS,
        EMPTY,
        ERROR
    }

    /**
     * States for the comments section; COMMENTS is handled by setCommentData, and
     * setCommentsViewState ignores it.
     */
    enum class CommentsViewState {
        COMMENTS,
        EMPTY,
        ERROR
    }
}
