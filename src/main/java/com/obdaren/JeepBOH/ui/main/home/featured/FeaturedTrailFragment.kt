/*
 * Drives the featured-trail screen as a passive view: it shows the trail photos, difficulty,
 * rating, current weather, hourly forecast, daylight countdown, a top-three leaderboard and a
 * check-in button. Click handlers only forward events to the presenter, and the presenter calls
 * back into the overridden setters to fill in data. One reveal animation is coordinated through
 * the app-wide BadgeOfHonorApp.hasAnimatedFeaturedTrail flag. onInitialViewSetup hides the
 * containers, setTrailDetails shows and animates them and then sets the flag, and setRating and
 * the forecast adapter read the same flag. A parallax effect records the pager's y after layout,
 * then moves the top container by half the root view's scroll on each scroll change. Every view
 * access goes through the nullable viewBinding, so calls made after the view is gone do nothing.
 */
package com.obdaren.JeepBOH.ui.main.home.featured

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.ForecastHourly
import com.obdaren.JeepBOH.data.models.LeaderboardItem
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentFeaturedTrailBinding
import com.obdaren.JeepBOH.databinding.ItemFeaturedLeaderboardBinding
import com.obdaren.JeepBOH.ui.common.CheckInState
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.common.ForecastRecyclerAdapter
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.IMainView
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.obdaren.JeepBOH.util.AnimationConfigurationUtil
import com.obdaren.JeepBOH.util.DateUtil
import com.obdaren.JeepBOH.util.Weather
import java.text.NumberFormat
import kotlin.math.roundToInt

/**
 * The fragment registers itself as the click listener for every tappable view and as the scroll
 * listener on the root view's tree, so onClick and onScrollChanged receive those events directly.
 */
class FeaturedTrailFragment :
    ConnectivityMvprFragment<
            IFeaturedTrailView,
            IFeaturedTrailPresenter,
            IMainRouter,
            FragmentFeaturedTrailBinding>(),
    IFeaturedTrailView,
    View.OnClickListener,
    ViewTreeObserver.OnScrollChangedListener {

    companion object {
        private const val ANALYTICS_SCREEN_NAME = "Featured Trail"
        /**
         * Stars animate only when the raw rating is strictly above this value, compared before
         * rounding: 3.0 shows no animation, while 3.2 animates even though it rounds to 3.
         */
        private const val MAX_STARS_UNANIMATED = 3
        /**
         * These animation asset names go to setAnimation on the daylight icon: daylight while
         * counting down to a sunset, nighttime while counting down to a sunrise, unknown when
         * every supplied time has passed.
         */
        private const val DAYLIGHT_ANIMATION_FILE = "daylight.json"
        private const val NIGHTTIME_ANIMATION_FILE = "nighttime.json"
        private const val UNKNOWN_ANIMATION_FILE = "unknown.json"

        /**
         * Created lazily once per process, so every caller gets the same fragment object, and its
         * fields keep their values across view recreations.
         */
        val instance by lazy { FeaturedTrailFragment() }
    }

    /**
     * Uses the default locale's grouping, so 12345 points can show as "12,345" in an English
     * locale.
     */
    private val numberFormatter = NumberFormat.getInstance()
    /**
     * Baseline y of the photo pager, captured once after layout; onScrollChanged adds the parallax
     * offset to it.
     */
    private var topContentOriginalY = 0f

    /**
     * Only page selection matters here; it lets the presenter update the "n/N" position text
     * through setPhotoIndex.
     */
    private val photoPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            // Reading presenter here is deferred until a page is actually selected, so building
            // this object does not need the presenter to exist.
            presenter.onPhotoPageChange(position)
        }
    }

    /**
     * Built on first use with the context that exists at that moment, then reused for every later
     * forecast.
     */
    private val forecastAdapter: ForecastRecyclerAdapter by lazy {
        ForecastRecyclerAdapter(context)
    }

    /**
     * Null when the host activity does not implement INavigationController; page-load tracking
     * then sends an empty section, and trackClickToWeb sends nothing.
     */
    private fun getAppSection() = (activity as? INavigationController)?.currentAppSection

    /**
     * Points the connectivity base class at the no-connection component embedded in this layout;
     * null when no view is bound.
     */
    override val limitedConnectivityBinding: ComponentNoConnectivityBinding? get() {
        return this.viewBinding?.componentFeaturedTrailNoConnectivity
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFeaturedTrailBinding = FragmentFeaturedTrailBinding::inflate

    override fun onInitialViewSetup() {
        viewBinding?.let {
            AnalyticsUtil.trackPageLoad(ANALYTICS_SCREEN_NAME, getAppSection().orEmpty())
            it.imageFeaturedTrail.setOnClickListener(this)
            it.textFeaturedTrailName.setOnClickListener(this)
            it.buttonFeaturedTrailCheckIn.setOnClickListener(this)
            it.layoutDifficultyContainer.setOnClickListener(this)
            it.layoutFeaturedTrailWeatherAttributionContainer.setOnClickListener(this)
            it.buttonFeaturedTrailLeaderboardViewAll.setOnClickListener(this)
            it.layoutFeaturedTrailLeaderboardFirst.root.setOnClickListener(this)
            it.layoutFeaturedTrailLeaderboardSecond.root.setOnClickListener(this)
            it.layoutFeaturedTrailLeaderboardThird.root.setOnClickListener(this)

            // Spacing between forecast items comes from the weather_item_margin dimension.
            it.recyclerFeaturedTrailForecast.addItemDecoration(WeatherItemDecoration(resources.getDimensionPixelSize(R.dimen.weather_item_margin)))

            //Place the bottom container almost directly below the top container
            it.layoutFeaturedTrailBottomContainer.also { view ->
                if (view.isLaidOut && !view.isLayoutRequested) {
                    // The shift uses the top container's declared layout height, not its measured
                    // height, and adds it to the bottom container's current y. If no layout has
                    // happened yet, the same shift runs once after the next layout.
                    val topHeight = it.featuredTrailTopContainer.layoutParams.height
                    it.layoutFeaturedTrailBottomContainer.y += topHeight
                } else {
                    view.doOnLayout { _ ->
                        val topHeight = it.featuredTrailTopContainer.layoutParams.height
                        it.layoutFeaturedTrailBottomContainer.y += topHeight
                    }
                }
            }

            //Need not consume any scroll on the pager from the root view - supported for API >= 29
            if (Build.VERSION.SDK_INT >= 29) {
                // System gesture exclusion only exists from API 29. Excluding the whole forecast
                // list lets horizontal swipes at the screen edges scroll the list instead of
                // triggering system gestures.
                it.recyclerFeaturedTrailForecast.also { view ->
                    //Launch post or immediately if it has already been done
                    if (view.isLaidOut && !view.isLayoutRequested) {
                        // The rectangle is in the view's own coordinates, so (0, 0, width, height)
                        // covers the whole list; it needs a real size, which is why it waits for
                        // layout.
                        view.systemGestureExclusionRects = mutableListOf(Rect(0, 0, view.width, view.height))
                    } else {
                        view.doOnLayout {
                            it.systemGestureExclusionRects = mutableListOf(Rect(0, 0, it.width, it.height))
                        }
                    }
                }
            }
            // Registered on the root view's tree observer; onDestroyView removes it again.
            view?.viewTreeObserver?.addOnScrollChangedListener(this@FeaturedTrailFragment)

            //Get the starting location for our image - the default top margin of the pager
            view?.also { layoutView ->
                if (layoutView.isLaidOut && !layoutView.isLayoutRequested) {
                    // The pager's y is only meaningful after layout, so a view that is not laid
                    // out yet defers this read to the next layout pass; 0 is used if the binding
                    // is gone.
                    topContentOriginalY = viewBinding?.pagerFeaturedTrailPhotos?.y ?: 0f
                } else {
                    layoutView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            // The listener removes itself on its first call, so the baseline is
                            // taken only once and later layouts cannot reset it.
                            layoutView.removeOnLayoutChangeListener(this)

                            topContentOriginalY = viewBinding?.pagerFeaturedTrailPhotos?.y ?: 0f
                        }
                    })
                }
            }

            //if we haven't shown the trail page before, hide the container views for animation
            if (!BadgeOfHonorApp.hasAnimatedFeaturedTrail && !isPromoShowing()) {
                // The containers stay hidden until setTrailDetails reveals and animates them.
                // While a promo is showing they are never hidden, because the animation would not
                // run.
                AnimationConfigurationUtil.hideViews(
                    it.layoutDifficultyContainer,
                    it.layoutCurrentConditionsContainer,
                    it.layoutFeaturedTrailWeatherContainer,
                    it.layoutFeaturedTrailDaylightContainer,
                    it.textFeaturedTrailForecastHeader,
                    it.layoutFeaturedTrailLeaderboard
                )
            }
        }
    }

    override fun onCreatePresenter(): IFeaturedTrailPresenter {
        // The presenter gets the app-wide data manager from the application instance.
        return FeaturedTrailPresenter(BadgeOfHonorApp.instance.dataManager)
    }

    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let {
            // If the activity does not implement IMainRouter, no router is attached to the
            // presenter.
            presenter.onAttachRouter(it)
        }
    }

    override fun onClick(view: View?) {
        viewBinding?.run {
            // Views are matched by identity against the binding's views; a click from any other
            // view falls through without effect.
            when (view) {
                layoutDifficultyContainer -> presenter.onTrailDifficultyButtonClicked()
                layoutFeaturedTrailLeaderboardFirst.root -> presenter.onLeaderboardFirstRankClicked()
                layoutFeaturedTrailLeaderboardSecond.root -> presenter.onLeaderboardSecondRankClicked()
                layoutFeaturedTrailLeaderboardThird.root-> presenter.onLeaderboardThirdRankClicked()
                buttonFeaturedTrailLeaderboardViewAll -> presenter.onViewAllLeaderboardClicked()
                imageFeaturedTrail, textFeaturedTrailName -> presenter.onFeaturedTrailClicked()
                layoutFeaturedTrailWeatherAttributionContainer -> {
                    // The attribution text is logged as the link title before the presenter
                    // handles the tap.
                    trackClickToWeb(textFeaturedTrailCurrentConditionsAttribution.text.toString())
                    presenter.onAttributionClicked()
                }
                buttonFeaturedTrailCheckIn -> {
                    // The button is disabled at once so repeat taps cannot send more check-ins. It
                    // becomes enabled again only through enableCheckinButton or setCheckinState
                    // with READY or NEVER.
                    buttonFeaturedTrailCheckIn.isEnabled = false
                    presenter.onCheckInClicked()
                }
            }
        }
    }

    /**
     * Fills one leaderboard row and makes it visible again, undoing any GONE left by an earlier,
     * shorter list.
     */
    private fun populateLeaderboardCell(base: ItemFeaturedLeaderboardBinding, leaderboardData: LeaderboardItem) {
        base.root.visibility = View.VISIBLE
        base.textFeaturedTrailLeaderboardRank.text = leaderboardData.rank.toString()
        base.textFeaturedTrailLeaderboardName.text = leaderboardData.userName
        base.textFeaturedTrailLeaderboardPoints.text = String.format(
            getString(R.string.featured_leaderboard_points),
            numberFormatter.format(leaderboardData.points)
        )
        base.textFeaturedTrailLeaderboardCount.text = numberFormatter.format(leaderboardData.checkinsCount)

        context?.let {
            // An empty URL loads the default avatar resource directly, while a null URL is passed
            // through unchanged. The same avatar is the placeholder and the error image, cropped
            // to a circle.
            Glide
                .with(it)
                .load(if (leaderboardData.pictureUrl?.isEmpty() == true)
                        R.drawable.ic_avatar_default
                    else
                        leaderboardData.pictureUrl)
                .apply(
                    RequestOptions.placeholderOf(R.drawable.ic_avatar_default)
                    .error(R.drawable.ic_avatar_default)
                    .circleCrop())
                .apply(RequestOptions.circleCropTransform())
                .into(base.imageFeaturedTrailLeaderboardProfile)
        }
    }

    override fun populateLeaderboardData(top: List<LeaderboardItem>) {
        viewBinding?.run {
            // An empty list hides the whole leaderboard section, and none of the rows are touched.
            if (top.isEmpty()) {
                hideLeaderboard()
                return@run
            }
            if (layoutFeaturedTrailLeaderboard.visibility == View.GONE) {
                layoutFeaturedTrailLeaderboard.visibility = View.VISIBLE
            }

            // With a non-empty list the first row is always filled; the second and third are
            // filled or hidden by whether those indices exist. With two items, for example, rows
            // one and two show and row three is GONE.
            top.firstOrNull()?.let { leaderboardItem ->
                populateLeaderboardCell(layoutFeaturedTrailLeaderboardFirst, leaderboardItem)
            }

            top.getOrNull(1)?.let { leaderboardItem ->
                populateLeaderboardCell(layoutFeaturedTrailLeaderboardSecond, leaderboardItem)
            } ?: kotlin.run { layoutFeaturedTrailLeaderboardSecond.root.visibility = View.GONE }

            top.getOrNull(2)?.let { leaderboardItem ->
                populateLeaderboardCell(layoutFeaturedTrailLeaderboardThird, leaderboardItem)
            } ?: kotlin.run { layoutFeaturedTrailLeaderboardThird.root.visibility = View.GONE }

        }
    }

    override fun hideLeaderboard() {
        viewBinding?.layoutFeaturedTrailLeaderboard?.visibility = View.GONE
    }

    override fun setPhotoIndex(positionString: String) {
        viewBinding?.textFeaturedTrailPosition?.text = positionString
    }

    /**
     * Renders the static trail data, chooses between the single image and the photo pager, and
     * runs the one-time reveal animation.
     */
    override fun setTrailDetails(trail: Trail, checkInState: CheckInState, photos: List<String?>?) {
        viewBinding?.let {
            it.textFeaturedTrailName.text = trail.title
            it.textFeaturedTrailLocation.text = trail.location

            it.textFeaturedTrailDifficultyValue.text =
                getString(R.string.home_trail_difficulty_value, trail.lowDifficulty, trail.highDifficulty)

            val lowerDifficulty = getString(Trail.stringForDifficulty(trail.lowDifficulty))
            val higherDifficulty = getString(Trail.stringForDifficulty(trail.highDifficulty))

            it.textFeaturedTrailDifficultyDescription.text =
                if (lowerDifficulty.contentEquals(higherDifficulty)) {
                    lowerDifficulty
                } else {
                    getString(R.string.home_trail_difficulty_description, lowerDifficulty, higherDifficulty)
                }

            // For example, a first visit with a rating of 4.6 calls setRating(5, true); any later
            // call, or a rating of 3 or less, sets the stars without animation.
            val allowStarAnimation = !BadgeOfHonorApp.hasAnimatedFeaturedTrail && trail.trailRating > MAX_STARS_UNANIMATED
            it.ratingFeaturedTrail.setRating(trail.trailRating.roundToInt(), allowStarAnimation)

            // A null photo list means single-image mode: the pager is hidden and the trail image
            // loads into the image view, with a black color drawable as the placeholder.
            if (photos == null) {
                it.pagerFeaturedTrailPhotos.visibility = View.GONE
                context?.apply {
                    Glide
                        .with(this).asBitmap()
                        .load(trail.trailImage.let { image ->
                            if (image.isEmpty()) {
                                // An empty image string is replaced with a black color drawable,
                                // so a blank image is shown instead of a load for an empty path.
                                ContextCompat.getColor(this, R.color.black).toDrawable()
                            } else {
                                image
                            }
                        })
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .apply(RequestOptions.placeholderOf(ContextCompat.getColor(this, R.color.black).toDrawable()))
                        .into(it.imageFeaturedTrail)
                }
            } else {
                // Pager mode hides the static image and starts the position label at the first
                // page, for example "1/4" for four photos.
                it.imageFeaturedTrail.visibility = View.GONE
                setPhotoIndex("1/${photos.size}")
                it.pagerFeaturedTrailPhotos.adapter = FeaturedTrailPhotoAdapter(photos).apply { itemClickListener = {
                    presenter.onFeaturedTrailClicked()
                } }
                // Removing the listener before adding it keeps exactly one registration when
                // setTrailDetails runs more than once.
                it.pagerFeaturedTrailPhotos.removeOnPageChangeListener(photoPageChangeListener)
                it.pagerFeaturedTrailPhotos.addOnPageChangeListener(photoPageChangeListener)
            }
            // The containers are always revealed on the first pass. The animation, and the flag
            // that stops later passes, only happen when no promo is showing, so while a promo
            // shows later calls reveal again.
            if (!BadgeOfHonorApp.hasAnimatedFeaturedTrail) {
                AnimationConfigurationUtil.showViews(
                    it.layoutDifficultyContainer,
                    it.layoutCurrentConditionsContainer,
                    it.layoutFeaturedTrailWeatherContainer,
                    it.layoutFeaturedTrailDaylightContainer,
                    it.textFeaturedTrailForecastHeader,
                    it.layoutFeaturedTrailLeaderboard
                )

                if (!isPromoShowing()) {
                    AnimationConfigurationUtil.setTranslateFadeInAnimation(arrayOf(
                        it.layoutDifficultyContainer,
                        it.layoutCurrentConditionsContainer,
                        it.textFeaturedTrailForecastHeader,
                        it.layoutFeaturedTrailDaylightContainer,
                        it.layoutFeaturedTrailLeaderboard)
                    )

                    BadgeOfHonorApp.hasAnimatedFeaturedTrail = true
                }
            }
        }
    }

    /**
     * Name, location, rating and check-in button are shown or hidden together; GONE also frees
     * their layout space.
     */
    override fun showTopCheckinAndTrailUi(show: Boolean) {
        viewBinding?.run {
            val visibility = if (show) View.VISIBLE else View.GONE
            buttonFeaturedTrailCheckIn.visibility = visibility
            ratingFeaturedTrail.visibility = visibility
            textFeaturedTrailLocation.visibility = visibility
            textFeaturedTrailName.visibility = visibility
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setTrailConditions(currentTemp: Int?, currentWeatherAnimatedImageFile: String, @StringRes currentDescription: Int, forecast: List<ForecastHourly>) {
        viewBinding?.run {
            animationFeaturedTrailCurrentConditionsIcon.setAnimation(currentWeatherAnimatedImageFile)
            // A null temperature shows the not-applicable string in the N14 color, and a known
            // temperature uses N04. showNoWeatherDataAvailable relies on this.
            textFeaturedTrailCurrentConditionsTemp.text = currentTemp?.let { getString(R.string.home_weather_temperature_value, it) } ?: getString(R.string.not_applicable)

            context?.let{
                textFeaturedTrailCurrentConditionsTemp.setTextColor(ContextCompat.getColor(it, if(currentTemp != null){R.color.N04}else{R.color.N14}))
            }

            textFeaturedTrailCurrentConditionsDescription.text = getString(currentDescription)

            // An empty forecast leaves the list's layout manager and adapter as they were, so any
            // earlier forecast stays on screen.
            if (forecast.isNotEmpty()) {
                recyclerFeaturedTrailForecast.layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }

                recyclerFeaturedTrailForecast.adapter = forecastAdapter
                // The adapter receives the animation flag before the data, so the first forecast
                // can animate once while later ones do not.
                forecastAdapter.setOnceAnimation(!BadgeOfHonorApp.hasAnimatedFeaturedTrail)
                forecastAdapter.setWeatherData(forecast)
            }
        }
    }

    override fun showNoWeatherDataAvailable() {
        viewBinding?.run {
            // Placeholder entries carry only a timestamp, one for each value returned by DateUtil.
            // They keep the forecast row filled when real weather is missing.
            val hourlyForecast = DateUtil.getNextFiveHourUnixTimestampLongs().map {
                ForecastHourly(
                    time = it
                )
            }

            // Going through setTrailConditions with a null temperature applies the same
            // not-applicable text and color as real data without a temperature.
            setTrailConditions(null, Weather.UNKNOWN.jsonFile(), R.string.featured_trail_weather_unknown_description, hourlyForecast.toMutableList())
            textFeaturedTrailRemaining.text = getString(R.string.not_applicable)

            context?.let{
                // A later setDaylightRemaining call overwrites this text and sets its color back
                // to N04.
                textFeaturedTrailRemaining.setTextColor(ContextCompat.getColor(it, R.color.N14))
            }
        }
    }

    override fun hideProgressIcon() {
        viewBinding?.progressFeaturedTrailLoading?.visibility = View.GONE
    }

    /**
     * CHECKED_IN only sets the selected state and DISABLED only clears enabled, so each leaves the
     * other flag as it was. A button disabled in onClick therefore stays disabled after
     * CHECKED_IN.
     */
    override fun setCheckinState(state: CheckInState) {
        viewBinding?.buttonFeaturedTrailCheckIn?.let { checkInButton ->
            when(state) {
                CheckInState.READY, CheckInState.NEVER -> {
                    checkInButton.isEnabled = true
                    checkInButton.isSelected = false
                }
                CheckInState.CHECKED_IN -> checkInButton.isSelected = true
                CheckInState.DISABLED -> checkInButton.isEnabled = false
            }
        }
    }

    override fun showLoadingView() {
        viewBinding?.progressFeaturedTrailLoading?.visibility = View.VISIBLE
    }

    /**
     * All times are Unix seconds, compared with the current time divided by 1000. The first of
     * sunrise, sunset, tomorrow's sunrise and tomorrow's sunset that is not yet past is the
     * target, and its distance from now is shown.
     */
    override fun setDaylightRemaining(sunrise: Long, sunset: Long, tomorrowSunrise: Long, tomorrowSunset: Long) {
        viewBinding?.let {
            val currentDateTime = System.currentTimeMillis() / 1000L
            val daylightRemaining: Long
            // The order matters: before sunrise counts to sunrise with the night icon, and between
            // sunrise and sunset counts to sunset with the day icon. An event exactly equal to now
            // still counts, giving 0 remaining.
            if (currentDateTime <= sunrise) {
                it.layoutFeaturedTrailDaylightContainer.visibility = View.VISIBLE
                daylightRemaining = sunrise - currentDateTime

                it.textFeaturedTrailDaylightHeader.text = getString(R.string.time_until_sunrise)
                it.imageFeaturedTrailRemainingIcon.run {
                    setAnimation(NIGHTTIME_ANIMATION_FILE)
                    playAnimation()
                }
            } else if (currentDateTime <= sunset) {
                it.layoutFeaturedTrailDaylightContainer.visibility = View.VISIBLE
                daylightRemaining = sunset - currentDateTime

                it.textFeaturedTrailDaylightHeader.text = getString(R.string.home_daylight_remaining)
                it.imageFeaturedTrailRemainingIcon.run {
                    setAnimation(DAYLIGHT_ANIMATION_FILE)
                    playAnimation()
                }
            } else if (currentDateTime <= tomorrowSunrise) {
                it.layoutFeaturedTrailDaylightContainer.visibility = View.VISIBLE
                daylightRemaining = tomorrowSunrise - currentDateTime

                it.textFeaturedTrailDaylightHeader.text = getString(R.string.time_until_sunrise)
                it.imageFeaturedTrailRemainingIcon.run {
                    setAnimation(NIGHTTIME_ANIMATION_FILE)
                    playAnimation()
                }
            } else if (currentDateTime <= tomorrowSunset) {
                it.layoutFeaturedTrailDaylightContainer.visibility = View.VISIBLE
                daylightRemaining = tomorrowSunset - currentDateTime

                it.textFeaturedTrailDaylightHeader.text = getString(R.string.home_daylight_remaining)
                it.imageFeaturedTrailRemainingIcon.run {
                    setAnimation(DAYLIGHT_ANIMATION_FILE)
                    playAnimation()
                }
            } else {
                it.layoutFeaturedTrailDaylightContainer.visibility = View.VISIBLE
                // -1 marks that every time has passed, so the formatting below is skipped and the
                // default daylight text stays.
                daylightRemaining = -1

                it.textFeaturedTrailRemaining.text = getString(R.string.featured_trail_daylight_default)
                it.imageFeaturedTrailRemainingIcon.run {
                    setAnimation(UNKNOWN_ANIMATION_FILE)
                    playAnimation()
                }
            }
            // The color is reset to N04 in every case, undoing the N14 set by
            // showNoWeatherDataAvailable.
            context?.let { ctx ->
                it.textFeaturedTrailRemaining.setTextColor(ContextCompat.getColor(ctx, R.color.N04))
            }

            if (daylightRemaining >= 0) {
                // Integer division drops any partial hour. For 5,400 seconds left this gives "1h"
                // plus 30 minutes, shown as "1h 30m"; a non-breaking space keeps the two parts on
                // one line.
                val hours = "${daylightRemaining / 3600}h\u00A0"
                val minutesLeft = ((daylightRemaining % 3600) / 60).toInt()
                // Zero minutes are left out, so 7,200 seconds shows only "2h" followed by the
                // non-breaking space, and under 60 seconds shows "0h".
                val minutes = if (minutesLeft > 0) { "${minutesLeft}m" } else { "" }
                it.textFeaturedTrailRemaining.text = "$hours$minutes"
            }
        }
    }

    override fun enableCheckinButton() {
        // Undoes the disable from onClick when the check-in request ends without a new state.
        viewBinding?.buttonFeaturedTrailCheckIn?.isEnabled = true
    }

    override fun onDestroyView() {
        // The view is already detached here, so the listener is removed from the window's observer.
        activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(this)
        super.onDestroyView()
    }

    override fun onScrollChanged() {
        // The fragment's root view supplies scrollY, and onInitialViewSetup captured the baseline.
        view?.let { scrollView ->
            // do the little springy bullshit.
            val newTopY = scrollView.scrollY * 0.5f
            viewBinding?.featuredTrailTopContainer?.y = topContentOriginalY + newTopY
        }
    }

    private fun trackClickToWeb(linkTitle: String) {
        // Nothing is logged when there is no app section. An unset trail name is sent as an empty
        // string.
        getAppSection()?.let {
            AnalyticsUtil.trackClickToWeb("featured trail", it, viewBinding?.textFeaturedTrailName?.text?.toString().orEmpty(), linkTitle)
        }
    }

    /**
     * False when the activity does not implement IMainView, so the reveal animation is allowed by
     * default.
     */
    override fun isPromoShowing() = (activity as? IMainView)?.isPromoShowing ?: false
}
