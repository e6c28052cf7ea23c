/*
 * Trail details screen. It receives trail data from its presenter through the ITrailDetailsView
 * setters and sends each tap back to that presenter. onInitialViewSetup registers this fragment as
 * the click listener for every button and builds the reviews and forecast lists. onStart calls
 * presenter.onViewReady, which starts the loads whose results come back through the setters. The
 * comments list is built only when setCurrentUser arrives, because its adapter needs the user id.
 * The adapters are kept in fields so that later setter calls can update them in place. Each setter
 * goes through viewBinding?, so it does nothing once the view is gone.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Challenge
import com.obdaren.JeepBOH.data.models.ForecastHourly
import com.obdaren.JeepBOH.data.models.LeaderboardItem
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.Photo
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.databinding.CellTrackDetailsLeaderboardBinding
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentTrailDetailsBinding
import com.obdaren.JeepBOH.domain.models.MapDestinationType
import com.obdaren.JeepBOH.ui.common.BadgeWithRibbon
import com.obdaren.JeepBOH.ui.common.CheckInState
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.common.ForecastRecyclerAdapter
import com.obdaren.JeepBOH.ui.common.OnPhotoClickListener
import com.obdaren.JeepBOH.ui.common.RecyclerClearDecorator
import com.obdaren.JeepBOH.ui.common.RibbonType
import com.obdaren.JeepBOH.ui.common.maps.IBohMapViewSimpleListener
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionAlternativeDialogFragment
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.ui.main.map.CommentsListener
import com.obdaren.JeepBOH.ui.main.map.DestinationStatusType
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_reviews.TrailReviewAdapter
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_reviews.TrailReviewItemDecoration
import com.obdaren.JeepBOH.ui.main.map.TrailDetailsCommentsAdapter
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

/**
 * Acts as the view for the presenter, and as the listener for clicks, photo taps and comment
 * actions. onClick tells the sources apart by comparing the clicked view with binding fields.
 */
class TrailDetailsFragment: ConnectivityMvprFragment<ITrailDetailsView, ITrailDetailsPresenter, IMainRouter, FragmentTrailDetailsBinding>(),
    ITrailDetailsView, View.OnClickListener, OnPhotoClickListener, CommentsListener,
    IBohMapViewSimpleListener {

    /**
     * newInstance puts the trail id into the arguments bundle under TRAIL_ID_KEY, and
     * onCreatePresenter reads it back from there.
     */
    companion object {
        private const val TRAIL_ID_KEY = "TrailIdKey"
        fun newInstance(
            trailId: Int,
            type: MapDestinationType = MapDestinationType.CORE_TRAILS
        ) = TrailDetailsFragment().apply {
            this.arguments = Bundle()
                .apply {
                    putInt(TRAIL_ID_KEY, trailId)
                }
        }
        /**
         * Start, between-item and end spacing passed to RecyclerClearDecorator for the horizontal
         * forecast row.
         */
        private const val START_FORECAST_ITEM_SPACE = 16
        private const val MIDDLE_FORECAST_ITEM_SPACE = 32
        private const val END_FORECAST_ITEM_SPACE = 16
    }

    /**
     * Created in setupForecastRecycler. Until then populateWeatherData has no adapter to hand data
     * to.
     */
    private var weatherAdapter: ForecastRecyclerAdapter? = null

    private var mapView: MapView? = null

    /**
     * Created in setupReviewsRecycler. setTrailReviews pushes new data through this reference
     * instead of replacing the adapter.
     */
    private var reviewsAdapter: TrailReviewAdapter? = null

    /**
     * Created in setupCommentsRecycler once the current user id is known. updateComment and
     * setCommentData use it and do nothing while it is null.
     */
    private var commentAdapter: TrailDetailsCommentsAdapter? = null

    /**
     * Read fresh on each access from the host activity. It is null when the host is not an
     * INavigationController, and then trackClickToWeb records nothing.
     */
    private val appSection: String? get() = (activity as? INavigationController)?.currentAppSection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu( true )
        // A retained fragment instance survives configuration changes, so the fields and adapters
        // above are kept rather than rebuilt.
        retainInstance = true
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTrailDetailsBinding = FragmentTrailDetailsBinding::inflate

    /**
     * Gives the base class the embedded no-connectivity component so it can show and hide it.
     */
    override val limitedConnectivityBinding: ComponentNoConnectivityBinding?
        get() = viewBinding?.componentTrailDetailsNoConnectivity

    /**
     * Sets the title, routes every button into onClick, then builds the reviews and forecast
     * recyclers. The comments recycler is left for setCurrentUser.
     */
    override fun onInitialViewSetup() {
        viewBinding?.apply {
            (activity as? INavigationController)?.setTitle(getString(R.string.trail_details))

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
            // These four use setThrottledClickListener instead of setOnClickListener, but they
            // still end up in the same onClick dispatch.
            componentTrailDetailsComments.buttonTrailDetailsCommentsViewAll.setThrottledClickListener(this@TrailDetailsFragment)
            componentTrailDetailsComments.buttonTrailDetailsCommentsAddComment.setThrottledClickListener(this@TrailDetailsFragment)
            buttonTrailDetailsTrailsOffroad.setThrottledClickListener(this@TrailDetailsFragment)
            buttonTrailDetailsBadgeCheckIn.setThrottledClickListener(this@TrailDetailsFragment)
            imageTrailDetailsFavorite.setOnClickListener(this@TrailDetailsFragment)
            // Photo taps and the "view all photos" action come back through onPhotoClick and
            // viewAllPhotosClicked.
            photosComponentTrailDetails.setPhotoClickListener(this@TrailDetailsFragment)
            buttonTrailDetailsMoreAction.setOnClickListener(this@TrailDetailsFragment)

            setupReviewsRecycler()
            setupForecastRecycler()
        }
    }

    /**
     * The presenter gets the app-wide data manager and the trail id. The id is -1 if the fragment
     * has no arguments.
     */
    override fun onCreatePresenter(): ITrailDetailsPresenter =
        DestinationDetailsPresenter(
            BadgeOfHonorApp.instance.dataManager,
            arguments?.getInt(TRAIL_ID_KEY) ?: -1
        )

    /**
     * Called by the presenter during onViewReady. The comments adapter is built here because it
     * needs the id of the logged-in user, which is null for a guest.
     */
    override fun setCurrentUser(currentUserId: Int?) {
        setupCommentsRecycler(currentUserId)
    }

    override fun onAttachRouterToPresenter() {
        // If the host activity is not an IMainRouter, the method returns without attaching a
        // router.
        presenter.onAttachRouter(activity as? IMainRouter ?: return)
    }

    /**
     * Maps each check-in state to an icon, a tint, a label and an enabled flag. NEVER is the only
     * state that shows the badge container, and DISABLED is the only one that disables the button
     * and uses the N14/N09 colours. A context is needed to load the drawables, so the whole update
     * is skipped while the fragment is detached.
     */
    override fun setCheckinState(state: CheckInState) {
        viewBinding?.run {
            val localContext = context ?: return@run
            when (state) {
                CheckInState.NEVER -> {
                    buttonTrailDetailsCheckInAction.setImage(ContextCompat.getDrawable(localContext, R.drawable.badge_24))
                    buttonTrailDetailsCheckInAction.setImageTint(R.color.P03)
                    buttonTrailDetailsCheckInAction.setText(R.string.trail_details_check_in_never, R.color.N04)
                    buttonTrailDetailsCheckInAction.isEnabled = true
                    layoutTrailDetailsBadgeContainer.visibility = View.VISIBLE
                }

                CheckInState.READY -> {
                    buttonTrailDetailsCheckInAction.setImage(ContextCompat.getDrawable(localContext, R.drawable.check_in_24))
                    buttonTrailDetailsCheckInAction.setImageTint(R.color.P03)
                    buttonTrailDetailsCheckInAction.setText(R.string.trail_details_check_in, R.color.N04)
                    buttonTrailDetailsCheckInAction.isEnabled = true
                    layoutTrailDetailsBadgeContainer.visibility = View.GONE
                }

                CheckInState.CHECKED_IN -> {
                    buttonTrailDetailsCheckInAction.setImage(ContextCompat.getDrawable(localContext, R.drawable.checked_in_24))
                    buttonTrailDetailsCheckInAction.setImageTint(R.color.P03)
                    buttonTrailDetailsCheckInAction.setText(R.string.trail_details_checked_in, R.color.N04)
                    buttonTrailDetailsCheckInAction.isEnabled = true
                    layoutTrailDetailsBadgeContainer.visibility = View.GONE
                }

                CheckInState.DISABLED -> {
                    buttonTrailDetailsCheckInAction.setImage(ContextCompat.getDrawable(localContext, R.drawable.check_in_disabled_24))
                    buttonTrailDetailsCheckInAction.setImageTint(R.color.N14)
                    buttonTrailDetailsCheckInAction.setText(R.string.trail_details_unavailable, R.color.N09)
                    buttonTrailDetailsCheckInAction.isEnabled = false
                    layoutTrailDetailsBadgeContainer.visibility = View.GONE
                }
            }
        }
    }

    override fun hasPendingCheckins(pending: Boolean) {
        viewBinding?.layoutTrailDetailsPendingContainer?.visibility = if (pending) { View.VISIBLE } else { View.GONE }
    }

    override fun showIsEligibleForHardBadge(isEligible: Boolean) {
        viewBinding?.layoutTrailDetailsEligibleForHardBadgeContainer?.visibleOrGone(isEligible)
    }

    /**
     * When isLimitedEndDate is set, the first header shows days left instead of the user's
     * check-ins. For example, an end date 36 hours away shows 1. Null counts show the placeholder
     * string. The total header is written in both branches.
     */
    override fun setCheckIns(userCheckIns: Int?, totalCheckIns: Int?, isLimitedEndDate: String?) {
        viewBinding?.run {
            if (isLimitedEndDate != null) {
                headerTrailDetailsCheckIns.viewBinding.itemValue.text =
                    daysRemaining(isLimitedEndDate).toString()

                headerTrailDetailsCheckIns.viewBinding.bottomLabel.text =
                    getString(R.string.trail_details_days_left_label_text)
            } else {
                headerTrailDetailsCheckIns.viewBinding.itemValue.text =
                    userCheckIns?.toString() ?: getString(R.string.trail_details_default_unknown_checkins)
                headerTrailDetailsCheckIns.viewBinding.bottomLabel.text =
                    getString(R.string.trail_details_checkins_bottom_label_text)
            }
            headerTrailDetailsTotalCheckIns.viewBinding.itemValue.text =
                totalCheckIns?.toString() ?: getString(R.string.trail_details_default_unknown_checkins)
        }
    }

    /**
     * Shows the native lands list, or an empty message when there are none. The background is set
     * to white only for a non-empty list and is not reset for an empty one. The decoration is
     * added only while none is present, so repeated calls do not stack margins. A new adapter is
     * made for each non-empty list; an empty list leaves the old adapter in place but hides the
     * recycler.
     */
    override fun setNativeLands(lands: List<NativeLand>) {
        viewBinding?.componentTrailDetailsNativeLands?.run {
            val localContext = context ?: return@run
            // White background only when there are lands to show
            val color = if (lands.isEmpty()) null else localContext.getColor(R.color.white)

            color?.let {
                root.setBackgroundColor(it)
            }

            // The "view all" listener is registered here rather than in onInitialViewSetup, so it
            // only exists after the first call.
            buttonNativeLandsComponentViewAll.setOnClickListener(this@TrailDetailsFragment)
            buttonNativeLandsComponentViewAll.visibility = if (lands.isEmpty()) View.GONE else View.VISIBLE
            textNativeLandsComponentEmpty.visibility = if (lands.isEmpty()) View.VISIBLE else View.GONE
            textNativeLandsComponentDescription.visibility = if (lands.isEmpty()) View.GONE else View.VISIBLE

            recyclerNativeLandsComponent.visibility = if (lands.isEmpty()) View.GONE else View.VISIBLE
            if (recyclerNativeLandsComponent.itemDecorationCount == 0) recyclerNativeLandsComponent.addItemDecoration(
                RecyclerClearDecorator(
                    localContext,
                    startMargin = 16,
                    middleMargin = 8,
                    endMargin = 8
                )
            )

            if (lands.isNotEmpty()) {
                recyclerNativeLandsComponent.adapter = NativeLandsAdapter(localContext) {
                    presenter.onSelectedNativeLand(it)
                }.apply {
                    setData(lands)
                }
            }
        }
    }

    /**
     * Hides the challenges block for an empty list. Because run is inline, the return leaves
     * setChallenges itself.
     */
    override fun setChallenges(challenges: List<Challenge>) {
        viewBinding?.componentTrailDetailsItemsChallenges?.run {
            if (challenges.isEmpty()) {
                componentTrailDetailsItemsChallenges.visibility = View.GONE
                return
            }

            componentTrailDetailsItemsChallenges.visibility = View.VISIBLE

            // For example, 2 of 5 challenges complete fills the description with 2 and 5.
            val completed = challenges.count { it.isComplete }
            val total = challenges.size

            textChallengeDescription.text =
                getString(R.string.trail_details_challenges_description, completed, total)

            // The layout manager and the adapter are both rebuilt on every call. The adapter
            // becomes null if the fragment has no context.
            recyclerTrailDetailsChallenges.setLayoutManager(
                LinearLayoutManager(
                    context, LinearLayoutManager.VERTICAL, false
                )
            )

            recyclerTrailDetailsChallenges.adapter =
                context?.let {
                    // A tapped challenge navigates using its trailSetId, not a challenge-specific
                    // id.
                    TrailChallengesAdapter(it) { challenge ->
                        presenter.navigateToChallengesDetail(challenge.trailSetId)
                    }.apply { this.setData(challenges) }
                }
        }
    }

    override fun setMyRating(rating: Int) {
        viewBinding?.run {
            buttonTrailDetailsRateTrailAction.setRating(rating)
            buttonTrailDetailsRateTrailAction.setText(R.string.trail_details_your_rating)
        }
    }

    /**
     * Centres the map on the trail at zoom 14. The empty click listener takes map taps so they
     * trigger nothing.
     */
    override fun setMapLocation(latLng: LatLng) {
        viewBinding?.apply {
            mapView?.getMapAsync { map ->
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
                map.setOnMapClickListener { }
                map.setOnMapLoadedCallback {
                    val fadeAnimation = AlphaAnimation(1.0f, 0.0f)
                    with(fadeAnimation) {
                        duration = 100
                        fillAfter = true
                    }
                }
            }
        }
    }

    /**
     * Fills the header, the badge area and the information panel from one Trail. The Trails
     * Offroad button and the limited tag are only ever made visible here, never hidden, so their
     * hidden state comes from the layout.
     */
    override fun displayTrailValues(trail: Trail) {
        viewBinding?.apply {
            if(trail.trailsOffroadId != null){
               buttonTrailDetailsTrailsOffroad.visibility = View.VISIBLE
            }

            if(trail.isLimited){
                composeViewType.visibility = View.VISIBLE
                composeViewType.setContent {
                    LimitedTag()
                }
            }

            textTrailDetailsTitle.text = trail.title
            textTrailDetailsBadgeName.text = trail.title
            textTrailDetailsLocation.text = trail.location
            textTrailDetailsBadgeLocation.text = trail.location
            textTrailDetailsStars.setRating(trail.trailRating.roundToInt())

            // Equal bounds show a single number, such as "4". Different bounds show both joined by
            // a hyphen, such as "3-7".
            textTrailDetailsDifficultyValue.text =
                if (trail.lowDifficulty == trail.highDifficulty) {
                    trail.lowDifficulty.toString()
                } else {
                    getString(
                        R.string.two_strings_hyphenated_no_space,
                        trail.lowDifficulty.toString(),
                        trail.highDifficulty.toString()
                    )
                }

            // Lowercases the description and then capitalises the first character, so "MODERATE"
            // becomes "Moderate".
            textTrailDetailsDifficultyDescription.text =
                getDifficultyDescription(trail).lowercase().titlecaseFirstCharIfItIsLowercase()

            componentTrailDetailsInformation.textTrailDetailsInformationDescriptionValue.text = trail.description
            //Info Screen
            componentTrailDetailsInformation.textTrailDetailsInformationOpenValue.text = trail.officeOpen
            componentTrailDetailsInformation.textTrailDetailsInformationMustHavesValue.text = trail.mustHaves
            // Builds the office address as two address lines, then "city, state, zip", then a
            // trailing newline.
            val formattedAddress = "${trail.officeCity}, ${trail.officeState}, ${trail.officeZip}"
            val fullOfficeAddress = "${trail.officeAddress1}\n${trail.officeAddress2}\n$formattedAddress\n"
            componentTrailDetailsInformation.textTrailDetailsInformationOfficeAddressValue.text = fullOfficeAddress
            componentTrailDetailsInformation.textTrailDetailsInformationCoordinatesValue.text = trail.degrees
            componentTrailDetailsInformation.textTrailDetailsInformationPhoneValue.text = trail.officePhone

            // Closed for Season
            val isClosed = trail.statusType == DestinationStatusType.CLOSED
            // The closed banner is shown only for CLOSED, but its body text is filled for every
            // trail.
            layoutTrailDetailsClosedForSeasonContainer.visibility = if (isClosed) View.VISIBLE else View.GONE
            textTrailDetailsClosedBody.text =
                String.format(getString(R.string.trail_details_closed_details), trail.title)

            // Limited takes precedence over digital-only. Neither maps to RibbonType.NONE, and
            // both badge views use the same ribbon.
            val ribbonType = if(trail.isLimited){
                RibbonType.LIMITED
            } else if(trail.isDigitalOnly){
                RibbonType.DIGITAL
            } else {
                null
            }
            composeTrailDetailsSmallBadgeView.setContent {
                BadgeWithRibbon(
                    badgeUrl = trail.badgeIconUrl,
                    ribbonType = ribbonType ?: RibbonType.NONE
                )
            }
            composeTrailDetailsLargeBadgeView.setContent {
                BadgeWithRibbon(
                    badgeUrl = trail.badgeIconUrl,
                    ribbonType = ribbonType ?: RibbonType.NONE
                )
            }

            // The placeholder is shown while loading and also on failure. Nothing is loaded if the
            // fragment is detached.
            context?.let {
                Glide.with(it)
                    .load(trail.trailImage)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.default_trail_placeholder)
                            .error(R.drawable.default_trail_placeholder)
                    )
                    .into(imageTrailDetails)
            }
        }
    }

    /**
     * Parses the date with DateUtil's ISO format in UTC and takes the milliseconds until that
     * moment. TimeUnit.convert truncates to whole days, so 47 hours gives 1. Past dates are
     * clamped to 0, and any parse failure also gives 0.
     */
    fun daysRemaining(iso8601Date: String): Long {
        return try {
            val isoFormat: SimpleDateFormat = DateUtil.isoDateTimeFormat()
            isoFormat.timeZone = TimeZone.getTimeZone("UTC")

            val endDate: Date = isoFormat.parse(iso8601Date)
            val now = Date()

            val diffMs = endDate.time - now.time
            TimeUnit.DAYS.convert(diffMs, TimeUnit.MILLISECONDS).coerceAtLeast(0)
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Maps both difficulty bounds to words. It returns one word when they fall in the same bucket,
     * as with 3 and 5 ("moderate"). Otherwise it joins the two, so 3 and 7 give the moderate and
     * demanding strings hyphenated.
     */
    private fun getDifficultyDescription(trail: Trail): String {
        val lowDifficultyRating = calculateDifficultyDescription(trail.lowDifficulty)
        val highDifficultyRating = calculateDifficultyDescription(trail.highDifficulty)

        return if (lowDifficultyRating == highDifficultyRating) {
            lowDifficultyRating
        } else {
            getString(R.string.two_strings_hyphenated, lowDifficultyRating, highDifficultyRating)
        }
    }

    /**
     * Buckets are 0–2, 3–5, 6–7 and 8–9. Every other value, including 10 and above and negatives,
     * falls to the most-difficult string.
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

    /**
     * Writes only the number. Any unit label belongs to the header item's own layout.
     */
    override fun setDistance(distance: Int) {
        viewBinding?.headerTrailDetailsDistance?.viewBinding?.itemValue?.let {
            it.text = distance.toString()
        }
    }

    /**
     * Uses the current visibility of the "more" group as the state. Collapsing limits the
     * description to 3 lines, shows the scrim and resets the icon to 0°. Expanding removes the
     * line limit, hides the scrim and turns the icon 180°.
     */
    private fun toggleViewAllTrailInfo() {
        viewBinding?.componentTrailDetailsInformation?.apply {
            if (groupTrailDetailsInformationMore.isVisible) {
                groupTrailDetailsInformationMore.visibility = View.GONE
                scrimTrailDetailsInformationMoreInfo.visibility = View.VISIBLE
                buttonTrailDetailsInformationViewMore.text = getString(R.string.details_btn_more_info_button_label)
                textTrailDetailsInformationDescriptionValue.maxLines = 3
                buttonTrailDetailsInformationViewMore.rotateIcon(0f)

            } else {
                groupTrailDetailsInformationMore.visibility = View.VISIBLE
                scrimTrailDetailsInformationMoreInfo.visibility = View.GONE
                textTrailDetailsInformationDescriptionValue.maxLines = Int.MAX_VALUE
                buttonTrailDetailsInformationViewMore.text = getString(R.string.details_btn_less_info_button_label)
                buttonTrailDetailsInformationViewMore.rotateIcon(180f)
            }
        }
    }

    /**
     * Compares the clicked view with each binding field. A view matching none of them does
     * nothing.
     */
    override fun onClick(view: View?) {
        viewBinding?.run {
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
                // The action-bar check-in button and the badge-area check-in button trigger the
                // same presenter call.
                buttonTrailDetailsCheckInAction, buttonTrailDetailsBadgeCheckIn -> {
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
                    // The analytics event is sent before the presenter opens the site, and it
                    // carries the button's text as the link title.
                    trackClickToWeb(buttonTrailDetailsWebsite.text)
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
                componentTrailDetailsNativeLands.buttonNativeLandsComponentViewAll, -> {
                    presenter.onViewAllNativeLands()
                }
                buttonTrailDetailsTrailsOffroad -> {
                    presenter.pressedTrailsOffroadButton()
                }
            }
        }
    }

    override fun onUploadButtonClick() {
        presenter.presentUploadActivity()
    }

    /**
     * Gives an empty list when the fragment is detached and has no resources.
     */
    override fun parseStringArray(strings: Int): List<String> {
        return context?.resources?.getStringArray(strings)?.toList() ?: emptyList()
    }

    /**
     * Shows the "more" dialog and maps the chosen index back to an action. Any stored result and
     * any old listener under the key are cleared first, so an earlier dialog's answer cannot reach
     * this callback, and only one listener is active. A missing or negative index is ignored.
     * Otherwise the index is used as an ordinal into TrailDetailsMoreActions.entries.
     */
    override fun showMorePicker(trailName: String, items: List<ListSelectionItem>, callback: (TrailDetailsMoreActions) -> Unit) {
        clearFragmentResult("selection_alternative_result_key")
        clearFragmentResultListener("selection_alternative_result_key")

        setFragmentResultListener("selection_alternative_result_key") { _, bundle ->
            bundle.getInt("selection_alternative_index_key", -1).takeIf { it >= 0 }
                ?.let { callback.invoke(TrailDetailsMoreActions.entries[it]) }
        }

        // Shown on parentFragmentManager, the same manager the fragment-ktx
        // setFragmentResultListener above listens on.
        ListSelectionAlternativeDialogFragment.newInstance(trailName, items, null, null)
            .show(parentFragmentManager, "ListSelectionDialogFragment")
    }

    /**
     *
     * Trail Reviews
     *
     */
    private fun setupReviewsRecycler() {
        // Builds a horizontal reviews row and keeps the adapter in reviewsAdapter. Tapping a
        // review forwards its argument to presenter.onReviewClicked. Nothing is built if the
        // fragment has no context.
        viewBinding?.componentTrailDetailsReviews?.run {
            context?.let { localContext ->
                recyclerTrailDetailsReviews.layoutManager =
                    LinearLayoutManager(localContext, LinearLayoutManager.HORIZONTAL, false)
                recyclerTrailDetailsReviews.addItemDecoration(TrailReviewItemDecoration(localContext))
                TrailReviewAdapter(localContext) {
                    presenter.onReviewClicked(it)
                }.also {
                    recyclerTrailDetailsReviews.adapter = it
                    reviewsAdapter = it
                }
            }
        }
    }

    /**
     * An empty list shows the "no reviews" text and makes the view-all button INVISIBLE, so it
     * keeps its space. A non-empty list clears the container background and updates the existing
     * adapter.
     */
    override fun setTrailReviews(reviews: List<TrailComment>) {
        viewBinding?.componentTrailDetailsReviews?.apply {
            if (reviews.isEmpty()) {
                recyclerTrailDetailsReviews.visibility = View.GONE
                textTrailDetailsReviewError.visibility = View.VISIBLE
                textTrailDetailsReviewError.setText(R.string.trail_reviews_no_reviews)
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
     * Reuses the review error text view for the connectivity message, with the list hidden and
     * view-all kept in place but invisible.
     */
    override fun setTrailReviewsError() {
        viewBinding?.componentTrailDetailsReviews?.apply {
            recyclerTrailDetailsReviews.visibility = View.GONE
            textTrailDetailsReviewError.visibility = View.VISIBLE
            buttonTrailDetailsReviewsViewAll.visibility = View.INVISIBLE
            textTrailDetailsReviewError.setText(R.string.trail_reviews_connectivity_error)
        }
    }

    /**
     *
     * Photo Recycler
     *
     */
    override fun onPhotoClick(photo: Photo) {
        presenter.onPhotoClicked(photo)
    }

    override fun viewAllPhotosClicked() {
        presenter.pressedViewAllPhotos()
    }

    /**
     * Runs on the UI thread so the presenter can call it from any thread. Each PhotoStatus becomes
     * a Photo, with the media id narrowed to Int. The optional status description is a string
     * resource id, resolved here, or an empty string when absent.
     */
    override fun setPhotoData(photos: List<PhotoStatus>) {
        activity?.let { activity ->
            activity.runOnUiThread {
                viewBinding?.photosComponentTrailDetails?.setPhotosData(
                    photos.map { Photo(it.photo.mediaId.toInt(), it.photo.userId, it.photo.src, it.photo.submissionStatusType, it.statusDescription?.run { getString(this) } ?: "") },
                    activity
                )
            }
        }
    }

    override fun showPhotoErrorState() {
        viewBinding?.photosComponentTrailDetails?.showErrorViewState()
    }


    /**
     *
     * Weather
     *
     */
    override fun setTrailWeatherData(
        currentTemp: Int?,
        currentWeatherAnimatedImageFile: String,
        currentDescription: Int,
        forecast: List<ForecastHourly>,
    ) {
        // A null temperature shows the "not applicable" text in N14; a known one shows the
        // formatted value in N04. currentDescription is a string resource id, and the forecast
        // list is passed on to populateWeatherData.
        viewBinding?.run {
            animationTrailDetailsCurrentConditionsIcon.setAnimation(currentWeatherAnimatedImageFile)
            textTrailDetailsCurrentConditionsTemp.text = if (currentTemp != null) {
                getString(R.string.home_weather_temperature_value, currentTemp)
            } else {
                getString(R.string.not_applicable)
            }
            context?.let {
                textTrailDetailsCurrentConditionsTemp.setTextColor(
                    ContextCompat.getColor(
                        it,
                        if (currentTemp != null) R.color.N04 else R.color.N14
                    )
                )
            }
            textTrailDetailsCurrentConditionsDescription.text = getString(currentDescription)

            populateWeatherData(forecast)
        }
    }

    override fun showNoWeatherDataAvailable() {
        // Reuses the normal weather path with the unknown-weather animation, a null temperature
        // and placeholder forecast entries that carry only a time. The forecast row therefore
        // still renders its time slots.
        setTrailWeatherData(
            null,
            Weather.UNKNOWN.jsonFile(),
            R.string.featured_trail_weather_unknown_description,
            DateUtil.getNextFiveHourUnixTimestampLongs().map {ForecastHourly(
                time = it
            )}
        )
    }

    /**
     * An empty list hides both the forecast row and the attribution link and leaves the adapter's
     * previous data as it was.
     */
    override fun populateWeatherData(weather: List<ForecastHourly>) {
        viewBinding?.componentTrailDetailsWeather?.run {
            if (weather.isNotEmpty()) {
                weatherAdapter?.setWeatherData(weather)
            }
            recyclerTrailDetailsWeatherForecast.visibility = if (weather.isEmpty()) View.GONE else View.VISIBLE
            layoutTrailDetailsWeatherAttributionContainer.visibility =
                if (weather.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Builds a horizontal forecast row with the start, middle and end spacing constants. The
     * decoration is skipped without a context, but the adapter is still created and attached.
     */
    private fun setupForecastRecycler() {
        viewBinding?.componentTrailDetailsWeather?.run {
            LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }.also {
                recyclerTrailDetailsWeatherForecast.layoutManager = it
            }

            context?.let {
                recyclerTrailDetailsWeatherForecast.addItemDecoration(
                    RecyclerClearDecorator(
                        it,
                        START_FORECAST_ITEM_SPACE,
                        MIDDLE_FORECAST_ITEM_SPACE,
                        END_FORECAST_ITEM_SPACE
                    )
                )
            }

            weatherAdapter = ForecastRecyclerAdapter(context)

            recyclerTrailDetailsWeatherForecast.adapter = weatherAdapter
        }
    }

    /**
     *
     * Leaderboard
     *
     */
    private fun insertLeaderCell(leader: LeaderboardItem, rank: Int) {
        viewBinding?.componentTrailDetailsLeaderboard?.apply {
            val binding = CellTrackDetailsLeaderboardBinding.inflate(layoutInflater, null, false)
            binding.textLeaderboardCellName.text = leader.userName
            binding.textLeaderboardCellPoints.text =
                "${NumberFormat.getInstance().format(leader.points)} pts"
            binding.textLeaderboardCellCheckInCount.text = leader.checkinsCount.toString()
            binding.textLeaderboardCellRank.text = rank.toString()

            binding.root.setOnClickListener {
                presenter.onUserProfileSelected(leader.userID)
            }

            context?.let {
                Glide.with(it)
                    .load(leader.pictureUrl)
                    .apply(
                        RequestOptions.placeholderOf(R.drawable.ic_avatar_default)
                            .circleCrop()
                    )
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.imageLeaderboardCellAvatar)
            }

            layoutLeaderboardList.addView(binding.root)
        }
    }

    /**
     * Clears the old cells, then adds up to three leaders ranked from 1.
     */
    override fun populateLeaderList(leaders: List<LeaderboardItem>) {
        viewBinding?.componentTrailDetailsLeaderboard?.layoutLeaderboardList?.removeAllViews()
        // This is the last index, inclusive. Five leaders give 0..2 (three cells), two leaders
        // give 0..1, and an empty list gives 0..-1, which is empty, so nothing is added.
        val numLeadersToAdd = if (leaders.size > 2) 2 else leaders.size - 1
        var rank = 1
        for (i in 0..numLeadersToAdd) {
            val leader = leaders[i]
            insertLeaderCell(leader, rank++)
        }
    }

    override fun setLeaderboardButtonVisibility(visible: Boolean) {
        viewBinding?.componentTrailDetailsLeaderboard?.layoutLeaderboardViewLeaderboardButton?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the "be first" help text and hides the view-all button. The help view is nullable in
     * the binding, so the text step can be skipped.
     */
    override fun showLeaderboardEmptyState() {
        viewBinding?.componentTrailDetailsLeaderboard?.apply {
            textLeaderboardHelp?.run {
                visibility = View.VISIBLE
                text = getString(R.string.be_first_leaderboard)
            }
            setLeaderboardButtonVisibility(false)
        }
    }

    /**
     * Same as the empty state, but with the error text.
     */
    override fun showLeaderboardErrorState() {
        viewBinding?.componentTrailDetailsLeaderboard?.apply {
            textLeaderboardHelp?.run {
                visibility = View.VISIBLE
                text = getString(R.string.trail_details_leaderboard_error_text)
            }
            setLeaderboardButtonVisibility(false)
        }
    }

    override fun setFavorite(favorite: Boolean) {
        viewBinding?.imageTrailDetailsFavorite?.apply {
            setImageResource(
                if (favorite) {
                    R.drawable.favorite_heart_button_on
                } else {
                    R.drawable.favorite_heart_button_off
                }
            )
        }
    }

    /**
     * Records a web click only when the app section is known. The trail title is read from the
     * title view, or an empty string if it is missing.
     */
    private fun trackClickToWeb(linkTitle: String) {
        appSection?.let {
            AnalyticsUtil.trackClickToWeb(
                "trail details",
                it,
                viewBinding?.textTrailDetailsTitle?.text?.toString() ?: "",
                linkTitle
            )
        }
    }

    /**
     *
     * Comments
     *
     */
    private fun setupCommentsRecycler(currentUserId: Int?) {
        // Adds a drawable divider, a vertical NoScrollLinearLayoutManager and an adapter that
        // knows the current user, with this fragment as its comments listener. Nothing is built
        // without a context.
        viewBinding?.componentTrailDetailsComments?.run {
            context?.let {
                recyclerTrailDetailsComments.addItemDecoration(
                    MiscUtil.createVerticalDrawableDivider(
                        it,
                        R.drawable.trail_details_comments_divider
                    )
                )
                val layoutManager = NoScrollLinearLayoutManager(it).apply {
                    orientation = RecyclerView.VERTICAL
                }
                recyclerTrailDetailsComments.layoutManager = layoutManager
                commentAdapter =
                    TrailDetailsCommentsAdapter(it, currentUserId, commentsListener = this@TrailDetailsFragment)
                recyclerTrailDetailsComments.adapter = commentAdapter
            }
        }
    }

    override fun updateComment(comment: TrailComment) {
        commentAdapter?.updateComment(comment)
    }

    /**
     * A null list is treated as empty. The adapter call is given true and false, matching how
     * TrailCommentsFragment passes "first page" and "last page". An empty result switches to the
     * EMPTY state. Otherwise the list and view-all are shown and the adapter is attached again.
     */
    override fun setCommentData(comments: List<TrailComment>?) {
        viewBinding?.componentTrailDetailsComments?.run {
            commentAdapter?.addComments(comments ?: emptyList(), true, false)
            if ((comments?.size ?: 0) == 0) {
                setCommentsViewState(CommentsViewState.EMPTY)
            } else {
                recyclerTrailDetailsComments.visibility = View.VISIBLE
                textTrailDetailsCommentsHelp.visibility = View.GONE
                buttonTrailDetailsCommentsViewAll.visibility = View.VISIBLE
                recyclerTrailDetailsComments.adapter = commentAdapter
            }
        }
    }

    /**
     * COMMENTS leaves the views as they are. EMPTY shows the help text view with whatever text it
     * currently holds. ERROR first writes the error text into that same view.
     */
    override fun setCommentsViewState(state: CommentsViewState) {
        viewBinding?.componentTrailDetailsComments?.run {
            when (state) {
                CommentsViewState.COMMENTS -> {
                    // do nothing
                }
                CommentsViewState.EMPTY -> {
                    buttonTrailDetailsCommentsViewAll.visibility = View.INVISIBLE
                    recyclerTrailDetailsComments.visibility = View.GONE
                    textTrailDetailsCommentsHelp.visibility = View.VISIBLE
                }
                CommentsViewState.ERROR -> {
                    recyclerTrailDetailsComments.visibility = View.GONE
                    buttonTrailDetailsCommentsViewAll.visibility = View.INVISIBLE
                    textTrailDetailsCommentsHelp.text =
                        getString(R.string.trail_details_comments_error_text)
                    textTrailDetailsCommentsHelp.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The presenter calls this at the start of onViewReady and again when a check-in attempt
     * fails.
     */
    override fun enableCheckinButton() {
        viewBinding?.buttonTrailDetailsCheckInAction?.apply {
            isEnabled = true
        }
    }

    override fun userProfileSelected(userId: Int) {
        presenter.onUserProfileSelected(userId)
    }

    override fun commentLiked (commentId: Int, isLiked: Boolean, callback: () -> Unit) {
        presenter.commentLiked (commentId, isLiked, callback)
    }

    override fun overFlowClicked(commentId: Int, userId: Int) {
        presenter.commentOverflowClicked(commentId, userId)
    }

    /**
     * Runs the heartbeat animation of TrailDetailsImageButton, which uses the duration, repeat
     * count and colours read from its attributes.
     */
    override fun startAnimationIfIsNearTrail() {
        viewBinding?.buttonTrailDetailsCheckInAction?.apply {
            startAnimation()
        }
    }

    override fun onStart () {
        super.onStart()
        // Called on every start, so the presenter reloads its data each time the fragment comes
        // back into view.
        presenter.onViewReady()
    }

    /**
     * COMMENTS changes nothing in setCommentsViewState. EMPTY and ERROR hide the list and show the
     * help text.
     */
    enum class CommentsViewState {
        COMMENTS,
        EMPTY,
        ERROR
    }
}
