/*
 * Drives the map screen: a map child fragment on top and a draggable bottom half with a search
 * bubble, sort button, tabs and one RecyclerView that switches between the trail and charging
 * station adapters. Taps, list selections, tab changes, search text, sort choices and map
 * callbacks go to a TrailsPresenter. The presenter calls back through the ITrailsView methods to
 * update lists, markers, selection and map position. Dragging the bottom half resizes the map
 * container live and, on release, snaps it to one of four heights taken from the root layout,
 * while the center-map button fades as the map grows or shrinks.
 */
package com.obdaren.JeepBOH.ui.main.trails

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.location.Location
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.ChargingStation
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.models.UserFavoriteTrail
import com.obdaren.JeepBOH.databinding.FragmentTrailsBinding
import com.obdaren.JeepBOH.ui.common.BohMapFragment
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.common.RecyclerClearDecorator
import com.obdaren.JeepBOH.ui.common.iconselection.ListIconSelectionDialogFragment
import com.obdaren.JeepBOH.ui.common.iconselection.ListIconSelectionItem
import com.obdaren.JeepBOH.ui.common.maps.IMapFragment
import com.obdaren.JeepBOH.ui.common.maps.IMapParentListener
import com.obdaren.JeepBOH.ui.common.maps.MapMarkerItem
import com.obdaren.JeepBOH.ui.common.maps.MapType
import com.obdaren.JeepBOH.ui.common.maps.MarkerType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.ui.main.error.ErrorAwareFragment
import com.obdaren.JeepBOH.ui.main.trails.trailDetails.ChargingStationsAdapter
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

private const val ANALYTICS_SCREEN_NAME = "Trails"

class TrailsFragment :

    ConnectivityMvprFragment<ITrailsView, ITrailsPresenter, IMainRouter,
            FragmentTrailsBinding>(),
    ChargingStationsAdapter.ChargingStationAdapterListener,
    ITrailsView,
    TrailAdapterListener,
    View.OnTouchListener,
    View.OnClickListener,
    SearchBubbleListener,
    TabLayout.OnTabSelectedListener,
    ErrorAwareFragment,
    IMapParentListener {

    /**
     * Both are captured on ACTION_DOWN and used as the base for every ACTION_MOVE height in the
     * same drag.
     */
    private var startDragYPosition = 0f
    private var startingMapHeight = 0

    /**
     * The trail adapter is built in onCreatePresenter and the charging station adapter in
     * onInitialViewSetup; the tab handlers swap which one the list shows.
     */
    private var chargingStationsAdapter: ChargingStationsAdapter? = null
    private var trailsAdapter: TrailListAdapter?= null

    /**
     * Height of the list header, measured once after layout; while it is 0, the last snap position
     * is taller by that amount.
     */
    private var searchHeight: Float = 0f
    private lateinit var topTabs : TabLayout

    private lateinit var mapView : View
    private lateinit var bottomHalf: View
    private lateinit var rootView: ConstraintLayout
    private lateinit var searchBar: ConstraintLayout

    private var search : BoHSearchBubble? = null

    /**
     * Set when a BohMapFragment child attaches and cleared in onDestroy, so every map call goes
     * through a null-safe access.
     */
    private var mapfragment: IMapFragment? = null

    private lateinit var myContext: FragmentActivity

    /**
     * MAP_MIN_HEIGHT is the smallest map height and is applied as a pixel layout height;
     * POS_TRAILS and POS_CHARGING_STATIONS match the tab indexes read in onTabSelected.
     */
    companion object {
        const val MAP_MIN_HEIGHT = 100f
        const val POS_TRAILS = 0
        const val POS_CHARGING_STATIONS = 1
        const val ANIMATION_DURATION = 200L

        /**
         * Passed to the map fragment when the tab changes.
         */
        enum class Tab{
            TRAILS,
            CHARGING_STATIONS
        }
    }

    /**
     * Candidate map heights in ascending order: minimum, 30%, 50% and everything below the tabs
     * and header. With a root 1000 tall, tabs ending at 150 and a header 100 tall, this gives 100,
     * 300, 500 and 750.
     */
    private fun getSnapToPositions(): Array<Float>{
        val fullHeight = rootView.height.toFloat()
        val bottom = (fullHeight - topTabs.bottom - searchHeight)
        return arrayOf(MAP_MIN_HEIGHT,
            fullHeight * 0.3f,
            fullHeight * 0.5f,
            bottom)
    }

    private fun getFirstSnapToPosition(): Float = getSnapToPositions()[0]
    private fun getSecondSnapToPosition(): Float = getSnapToPositions()[1]
    private fun getLastSnapToPosition(): Float = getSnapToPositions()[3]

    /**
     * Fades the center button as it nears the 30% snap line. With a root 1000 tall the line is at
     * 300, and a button 50 tall gives endY 250. If the map sits at y 0 and the button at y 125,
     * the result is 1 - (125 - 250) / (0 - 250) = 0.5, and values outside 0 to 1 are clamped.
     */
    private fun getButtonAlpha(): Float{
        return if(viewBinding?.buttonTrailsCenterMap != null) {
            val startY = getSecondSnapToPosition()
            val currentOffset = viewBinding?.buttonTrailsCenterMap?.y ?: 0f
            val endY = startY - (viewBinding?.buttonTrailsCenterMap?.height ?: 0)
            val pctAlpha = 1f - (currentOffset - endY) / (mapView.y - endY)
            val clamped = min(max(0f, pctAlpha), 1f)
            clamped
        }
        else
        {
            1f
        }
    }

    /**
     * Called once the fragment is associated with its activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a FragmentActivity; the unchecked cast throws otherwise.
        myContext = context as FragmentActivity
    }

    override fun onDestroy() {
        super.onDestroy()
        mapfragment = null
    }

    /**
     * Captures the embedded map fragment and registers this fragment for its map callbacks.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is BohMapFragment){
            mapfragment = childFragment
            childFragment.setMapListener(this)
        }
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTrailsBinding =
        FragmentTrailsBinding::inflate

    override fun getLimitedConnectivityBinding() = viewBinding?.componentViewTrailsNoConnectivity

    override fun onInitialViewSetup() {
        viewBinding?.apply {
                // Without a context the rest of the setup is skipped, leaving the lateinit views
                // unassigned.
                val context = context ?: return
                chargingStationsAdapter = ChargingStationsAdapter(this@TrailsFragment,
                    isKioskModeOn = true,
                    context = context
                )

                search = bohSearchBubbleTrailsSearchField

                (activity as? INavigationController)?.setTitle(getString(R.string.title_map))
                AnalyticsUtil.trackPageLoad(
                    pageName = ANALYTICS_SCREEN_NAME,
                    categoryName = (activity as? INavigationController)?.currentAppSection ?:  ""
                )

                // Uses the trail adapter created in onCreatePresenter, so the trails list is shown
                // first.
                recyclerViewTrailsList.adapter = trailsAdapter
                recyclerViewTrailsList.layoutManager =
                    LinearLayoutManager(
                        activity,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                recyclerViewTrailsList.addItemDecoration(
                    RecyclerClearDecorator(
                        BadgeOfHonorApp.context,
                        itemEdgePadding = 0
                    )
                )

                // The list also gets this listener, but onTouch returns false for it, so the list
                // scrolls normally and only loses search focus.
                layoutTrailsBottomHalf.setOnTouchListener(this@TrailsFragment)

                recyclerViewTrailsList.setOnTouchListener(this@TrailsFragment)

                bohTextViewTrailsSortButton.setOnClickListener(this@TrailsFragment)
                buttonTrailsCenterMap.setOnClickListener(this@TrailsFragment)

                tabLayoutMapTopNav.addOnTabSelectedListener(this@TrailsFragment)

                topTabs = tabLayoutMapTopNav
                mapView = frameLayoutTrailsMapContainer
                bottomHalf = layoutTrailsBottomHalf
                rootView = trailsFragmentRootLayout
                searchBar = constraintLayoutTrailsListHeader

                // The header height is read now if the fragment view is already laid out;
                // otherwise a one-shot layout listener reads it.
                view?.let { searchLayout ->
                    if(ViewCompat.isLaidOut(searchLayout) && !searchLayout.isLayoutRequested) {
                        searchHeight = searchBar.height.toFloat()
                    } else {
                        searchLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
                            override fun onLayoutChange(
                                view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // Removing itself first makes the measurement run only on the
                                // first layout pass.
                                view.removeOnLayoutChangeListener(this)
                                searchHeight = searchBar.height.toFloat()
                            }
                        })
                    }
                }

                bohSearchBubbleTrailsSearchField.setDelegate(this@TrailsFragment)

                // Exclude the whole map area from system gestures so touches there reach the map
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The exclusion rectangle is in the container's own coordinates, so it starts
                    // at 0,0 and uses the width and height as they are when first laid out.
                    if(ViewCompat.isLaidOut(mapView) && !mapView.isLayoutRequested) {
                        mapView.systemGestureExclusionRects = listOf(Rect(0, 0, mapView.width, mapView.height))
                    } else {
                        mapView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                                        leftWas: Int, topWas: Int, rightWas: Int, bottomWas: Int) {
                                v.removeOnLayoutChangeListener(this)
                                mapView.systemGestureExclusionRects = listOf(Rect(0, 0, mapView.width, mapView.height))
                            }
                        })
                    }
                }
            }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The overlay covers the map again until onMapReady hides it.
        viewBinding?.viewTrailsMapOverlay?.visibility = View.VISIBLE
    }

    /**
     * Builds the trail adapter with this fragment as its listener before the presenter exists; a
     * null activity leaves trailsAdapter null.
     */
    override fun onCreatePresenter(): ITrailsPresenter {
        activity?.let {
                trailsAdapter = TrailListAdapter(it).apply {
                    adapterListener = this@TrailsFragment
                }
        }
        return TrailsPresenter(
            BadgeOfHonorApp.instance.dataManager
        )
    }

    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    /**
     * Dismisses the keyboard and search focus before handing the row to the presenter, which may
     * pass null through.
     */
    override fun onTrailListItemSelected(trail: Trail?){
        loseSearchFocus()
        presenter.trailSelectedInList(trail)
    }

    /**
     * A null trail is ignored.
     */
    override fun onTrailButtonClicked(trail: Trail?) {
        trail?.let{
            presenter.navigateToTrailDetails(trail)
        }
    }

    override fun onSearchBubbleFocused() {
        // Focusing the search collapses the map to its minimum height, animated, so the list gets
        // the most space.
        updateMapAppearance(getFirstSnapToPosition().toInt(), true)
    }

    override fun filter(text: String) {
        presenter.filterByText(text)
    }

    override fun dismissKeyboard() {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }

    /**
     * Dispatches by view identity against the bound views; other views are ignored.
     */
    override fun onClick(view: View?) {
            viewBinding?.apply {
                when (view) {
                    bohTextViewTrailsSortButton -> {
                        pressedSortButton()
                    }
                    buttonTrailsCenterMap -> {
                        presenter.centerMapOnUserLocation()
                    }
                }
            }
    }

    /**
     * Called back by the presenter after a tab change. The sort button shows again and the search
     * bubble ends at it.
     */
    override fun onTabChangedToTrails() {
        viewBinding?.apply {
            bohTextViewTrailsSortButton.visibility = View.VISIBLE
            mapfragment?.setMapTypeOnTabChange(Tab.TRAILS)
            recyclerViewTrailsList.adapter = trailsAdapter
            contractSearch()
        }
    }

    /**
     * The sort button is INVISIBLE rather than GONE, so it keeps its space while the search bubble
     * extends to the end guide.
     */
    override fun onTabChangedToChargingStations() {
        viewBinding?.apply {
            bohTextViewTrailsSortButton.visibility = View.INVISIBLE
            mapfragment?.setMapTypeOnTabChange(Tab.CHARGING_STATIONS)
            recyclerViewTrailsList.adapter = chargingStationsAdapter
            expandSearch()
        }
    }

    /**
     * Only the two known tab indexes are forwarded; the presenter replies through
     * onTabChangedToTrails or onTabChangedToChargingStations.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (tab?.position) {
            POS_TRAILS -> presenter.onTabSelected(TrailTab.TRAILS)

            POS_CHARGING_STATIONS -> presenter.onTabSelected(TrailTab.CHARGING_STATIONS)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Any touch on either registered view clears search focus, but only the bottom half handles
     * resizing. Other views return false so their own handling runs.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        view?.let { frameContainer ->
            event?.let {
                loseSearchFocus()
                when (view) {
                    viewBinding?.layoutTrailsBottomHalf -> {
                        return onBottomHalfViewTouch(frameContainer, event)
                    }
                    else -> return false
                }
            }
        }
        return false
    }

    override fun loseSearchFocus() {
        dismissKeyboard()
        viewBinding?.bohSearchBubbleTrailsSearchField?.clearFocus()
    }


    /**
     * Returning true for ACTION_DOWN keeps the drag's later events coming here. MOVE resizes
     * without animation and UP snaps with animation.
     */
    private fun onBottomHalfViewTouch(view: View, event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                startingMapHeight = mapView.height
                startDragYPosition = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                val delta =  event.rawY - startDragYPosition
                val rawDelta = event.rawY - startDragYPosition
                // Drags past the minimum or maximum height are consumed without resizing.
                if((delta < 0) && (mapView.height <= getFirstSnapToPosition())){
                    return true
                }

                if((delta > 0) && (mapView.height >= getLastSnapToPosition())){
                    return true
                }

                // The new height is the start height plus the finger travel, floored at the
                // minimum. Starting at 500 and moving up 450 gives 50, which becomes 100.
                updateMapAppearance(max(startingMapHeight + rawDelta.roundToInt(), getFirstSnapToPosition().toInt()), false)
            }

            MotionEvent.ACTION_UP -> {
                // The bottom half's top y is passed as the target height and rounded to the
                // nearest snap value.
                updateMapAppearance(closestOffsetTo(view.y).toInt(), true)
            }
        }
        return true
    }

    /**
     * Returns the snap height closest to value. For 420 with snaps 100, 300, 500 and 750, the
     * distances are 320, 120, 80 and 330, so 500 is returned.
     */
    private fun closestOffsetTo(value: Float): Float {
        val deltas = mutableListOf<Float>()
        for(i in getSnapToPositions()){
            deltas.add(abs(i - value))
        }
        val leastFloat = deltas.min()
        // On a tie, indexOf picks the first, which is the smaller height.
        val smallestIndex = deltas.indexOf(leastFloat)
        return getSnapToPositions()[smallestIndex]
    }

    /**
     * Sets the map container height directly or animates it from the current height over
     * ANIMATION_DURATION. The center button's alpha and enabled state are refreshed each time and
     * on every animation frame.
     */
    private fun updateMapAppearance(height: Int, animated: Boolean){
        viewBinding?.apply {
            buttonTrailsCenterMap.alpha = getButtonAlpha()
            // A fully transparent button is also disabled so it cannot be tapped while invisible.
            buttonTrailsCenterMap.isEnabled = !( getButtonAlpha() == 0f)

            if(animated == false) {
                // Reassigning the params makes the view lay out again with the new height.
                val params = mapView.layoutParams
                params.height = height
                mapView.layoutParams = params
            } else {
                val animator = ValueAnimator.ofInt(mapView.height, height)
                animator.addUpdateListener {
                    val animatedValue = it.animatedValue as? Int ?: 0

                    mapView.layoutParams.height = animatedValue

                    buttonTrailsCenterMap.alpha = getButtonAlpha()
                    buttonTrailsCenterMap.isEnabled = !( getButtonAlpha() == 0f)

                    // The height is changed in place here, so a layout request is needed for it to
                    // take effect.
                    mapView.requestLayout()
                }

                animator.duration = ANIMATION_DURATION
                animator.start()
            }
        }
    }

    private fun pressedSortButton() {
        presenter.onSortButtonPressed()
    }

    override fun errorDialogDismissed() {
        presenter.errorDisplayed(false)
    }

    override fun errorDialogDisplayed() {
        presenter.errorDisplayed(true)
    }

    override fun onMapReady() {
        viewBinding?.viewTrailsMapOverlay?.visibility = View.INVISIBLE
        presenter.onMapReady()
    }

    override fun onMapInfoWindowClicked(marker: MapMarkerItem) {
        presenter.onMapInfoWindowClicked(marker)
    }

    override fun onMapMarkerClicked(id: Int, type: MarkerType) {
        presenter.onMapMarkerClicked(id, type)
    }

    override fun scrollAndSelectTrailById(selectedId: Int, position: Int) {
        trailsAdapter?.markListItemSelectById(selectedId)
        viewBinding?.recyclerViewTrailsList?.layoutManager?.scrollToPosition(position)
    }

    override fun scrollAndSelectChargingStationById(selectedId: Int, position: Int) {
        chargingStationsAdapter?.markListItemSelectById(selectedId)
        viewBinding?.recyclerViewTrailsList?.layoutManager?.scrollToPosition(position)
    }

    override fun clearMapInfoWindow() {
        presenter.onClearSelectedItem()
    }

    override fun onChargingStationItemDirectionsClicked(latLng: LatLng) {
        presenter.onChargingStationItemDirectionsClicked(latLng)
    }

    override fun onChargingStationListItemSelected(chargingStation: ChargingStation) {
        presenter.chargingStationSelectedInList(chargingStation)
    }

    override fun onShowSort(
        currentSort: SortTrailsResult,
        hideFavorites: Boolean,
    ) {
        // Registers for the dialog's result under the same key it uses for the parcel; only a
        // non-null item reaches the presenter as its sort id.
        setFragmentResultListener("SORT_RESULT_KEY") { _, bundle ->
            val result = bundle.getParcelable<ListIconSelectionItem.Item>("SORT_RESULT_KEY")
            if (result != null)
                presenter.onNewSortSelected(id = result.originalItemUniqueId)
        }

        // A title followed by one item per SortTrailsResult value, with only the current sort
        // marked selected.
        val items = mutableListOf<ListIconSelectionItem>(
            ListIconSelectionItem.Title(getString(R.string.events_list_sort_title)),
            *SortTrailsResult.values().map { sort ->
                ListIconSelectionItem.Item(
                    originalItemUniqueId = sort.id,
                    text = sort.nameResource,
                    selectedIconRes = sort.drawableRes,
                    isSelected = sort == currentSort
                )
            }.toTypedArray())
                    ListIconSelectionDialogFragment.newInstance(
                        items = items,
                    ).show(parentFragmentManager, "ListIconSelectionDialogFragment")
    }

    /**
     * Animates the map to the given point and zoom.
     */
    override fun moveMapToLatLong(
        lat: Double,
        lng: Double,
        zoom: Float
    ) {
        val position = LatLng(lat, lng)
        mapfragment?.animateMapToLatLong(position, zoom)
    }

    override fun updateMapData(markers: List<MapMarkerItem>, mapType: MapType) {
        mapfragment?.setMarkers(markers, mapType )
    }

    /**
     * Replaces the trail list and keeps the current selection, unlike setTrails.
     */
    override fun updateTrailsList(trails: List<Trail>) {
        trailsAdapter?.run {
            updateTrails(trails)
        }
    }
    override fun updateChargingStationsList(chargingStations: List<ChargingStation>) {
        chargingStationsAdapter?.run {
            setChargingStations(chargingStations)
        }
    }

    override fun updateFavorites(userFavorites: List<UserFavoriteTrail>) {
        trailsAdapter?.setFavorites(userFavorites)
    }

    override fun updateVisited(visitedTrailIds: List<Int>) {
        trailsAdapter?.setVisited(visitedTrailIds)
    }

    /**
     * Sends the location to the map twice, for the user position and the you-are-here marker. The
     * adapter only stores it, and it shows on the next row bind.
     */
    override fun updateUserLocation(userLocation: Location) {
        mapfragment?.setUsersLocation(userLocation)
        mapfragment?.setYouAreHere(userLocation)
        trailsAdapter?.setUserLocation(userLocation)
    }

    /**
     * A null item leaves the map unchanged.
     */
    override fun focusMapOnTrail(trail: Trail?) {
        trail?.let {
            mapfragment?.showInfoWindowById(it.trailId, MapType.TRAILS)
        }
    }

    override fun focusMapOnChargingStation(chargingStation: ChargingStation?) {
        chargingStation?.let {
            mapfragment?.showInfoWindowById(it.chargingStationId, MapType.CHARGING_STATIONS)
        }
    }

    /**
     * GONE also removes the button from the layout.
     */
    override fun showCenterButton(show: Boolean) {
        viewBinding?.apply {
            buttonTrailsCenterMap.visibility = if (show) {View.VISIBLE} else {View.GONE}
        }
    }

    /**
     * While shown, the overlay covers the map and the map container stays INVISIBLE, keeping its
     * size.
     */
    override fun showBlurredScreenShot(show: Boolean) {
        viewBinding?.apply {
            viewTrailsMapOverlay.visibility = if(show) {View.VISIBLE } else {View.GONE}
            frameLayoutTrailsMapContainer.visibility = if(show) {View.INVISIBLE } else {View.VISIBLE}
        }
    }

    /**
     * A null trail clears the list selection and opens no info window.
     */
    override fun setSelectedTrail(selectedTrail: Trail?) {
        trailsAdapter?.markListItemSelectById(selectedTrail?.trailId)
        selectedTrail?.let{
            mapfragment?.showInfoWindowById(selectedTrail.trailId, MapType.TRAILS)
        }
    }

    override fun setSelectedChargingStation(selectedChargingStation: ChargingStation?) {
        chargingStationsAdapter?.markListItemSelectById(selectedChargingStation?.chargingStationId)
        selectedChargingStation?.let{
            mapfragment?.showInfoWindowById(selectedChargingStation.chargingStationId, MapType.CHARGING_STATIONS)
        }
    }

    /**
     * Pins the search bubble below the drag indicator and to the start and bottom of its parent,
     * ending either before endView or at the parent when endView is null.
     */
    private fun adjustConstraints(endView: View?) {
        this.viewBinding?.let { binding ->
            val parent = binding.bohSearchBubbleTrailsSearchField.parent as? View ?: return@let
            binding.bohSearchBubbleTrailsSearchField.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomToBottom = parent.id
                startToStart = parent.id
                endToStart = endView?.id ?: ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = binding.viewTrailsDragIndicator.id
            }
        }
    }

    /**
     * Used for the charging tab, ending at the guide because the sort button is hidden there.
     */
    private fun expandSearch() {
        this.viewBinding?.let { binding ->
        adjustConstraints(endView = binding.guideTrailsEnd)}
    }

    /**
     * Used for the trails tab, ending before the sort button.
     */
    private fun contractSearch() {
        this.viewBinding?.let { binding ->
        adjustConstraints(endView = binding.bohTextViewTrailsSortButton)}
    }

}
