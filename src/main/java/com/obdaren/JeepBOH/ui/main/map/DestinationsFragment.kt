/*
 * Runs the destinations map screen, which has a map child fragment, a bottom sheet tray, a
 * horizontal card list and a sort toolbar. The presenter built in onCreatePresenter is published
 * to presenterStateFlow. onViewCreated turns it into one state stream that all three Compose views
 * and collectDestinationState read. Map events arrive through IMapParentListener once
 * onAttachFragment has wired a BohMapFragment child, and they are forwarded to the presenter. The
 * presenter answers through IDestinationsView methods such as showCustomViewForMarker and
 * moveMapToLatLong. The GoogleMap from onMapReady is kept in mapReadyState for placing the info
 * window and is cleared again in onDestroyView and onDestroy.
 */
package com.obdaren.JeepBOH.ui.main.map

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentDestinationsBinding
import com.obdaren.JeepBOH.ui.common.BohMapFragment
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.common.iconselection.ListIconSelectionDialogFragment
import com.obdaren.JeepBOH.ui.common.iconselection.ListIconSelectionItem
import com.obdaren.JeepBOH.ui.common.maps.IMapFragment
import com.obdaren.JeepBOH.ui.common.maps.IMapParentListener
import com.obdaren.JeepBOH.ui.common.maps.MapMarkerItem
import com.obdaren.JeepBOH.ui.common.maps.MarkerType
import com.obdaren.JeepBOH.ui.common.maps.toMetricName
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.ui.main.error.ErrorAwareFragment
import com.obdaren.JeepBOH.ui.main.map.filter.DestinationFilterFragment
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.obdaren.JeepBOH.util.mapMarkerItem
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/**
 * Screen name sent to AnalyticsUtil.trackPageLoad during the initial view setup.
 */
private const val ANALYTICS_SCREEN_NAME = "MapDestinations"

class DestinationsFragment :
  ConnectivityMvprFragment<
    IDestinationsView,
    IDestinationsPresenter,
    IMainRouter,
    FragmentDestinationsBinding
    >(),
  IDestinationsView,
  View.OnTouchListener,
  View.OnClickListener,
  SearchBubbleListener,
  ErrorAwareFragment,
  IMapParentListener
{

  companion object {
    const val ANIMATION_DURATION = 200L
  }

  // Null until onCreatePresenter runs. filterNotNull in onViewCreated skips that null, so the
  // Compose views start reading state only once a presenter exists.
  private val presenterStateFlow = MutableStateFlow<IDestinationsPresenter?>(null)
  // Set in onAttach by a cast that throws ClassCastException if the host is not a
  // FragmentActivity.
  private var myContext: FragmentActivity? = null
  // Measured header height, read after the first layout; it stays 0 until then.
  private var searchHeight: Float = 0f


  private lateinit var searchBar: ConstraintLayout
  private var constraintTopNav: ConstraintLayout? = null
  private var mapView: View? = null
  private var selectedMarker: Marker? = null
  private lateinit var customInfoWindow: View
  private lateinit var iconTrail: ImageView
  private lateinit var iconEvent: ImageView
  private lateinit var iconChallenge: ImageView
  // True from showCustomViewForMarker until hideCustomView. Filter, drag, marker and
  // background-tap handlers check it before hiding the window.
  private var mapInfoWindowOpen = false
  // Highlighted info window icon: 0 is trail, 1 is event, 2 is challenge. hideCustomView resets it
  // to 0, so each new window opens on the trail icon.
  private var selectedInfoWindowPosition = 0
  // Assigned only when a BohMapFragment child attaches and cleared in onDestroy. Calls made
  // through it while it is null do nothing.
  var mapFragment: IMapFragment? = null

  // GoogleMap handed over by onMapReady. It is null before the map is ready and after the view or
  // fragment is destroyed, and showCustomViewForMarker skips positioning while it is null.
  private val _mapReadyState = MutableStateFlow<GoogleMap?>(null)
  val mapReadyState: StateFlow<GoogleMap?> = _mapReadyState.asStateFlow()

  override fun onAttach(context: Context) {
    super.onAttach(context)
    myContext = context as FragmentActivity
  }

  override fun onDestroy() {
    // Cancels the presenter's scope before the base class destroys the fragment, so presenter work
    // stops first.
    presenter.cancelScope()

    super.onDestroy()
    _mapReadyState.value = null
    mapFragment = null
  }

  /** Set up the map fragment via [IMapParentListener] */
  @Deprecated("Deprecated in Java")
  override fun onAttachFragment(childFragment: Fragment) {
    super.onAttachFragment(childFragment)
    if (childFragment is BohMapFragment) {
      mapFragment = childFragment
      // Registering as mapListener routes marker taps, drags, bounds changes and map-ready into
      // this fragment.
      childFragment.mapListener = this
    }
  }

  // Flag for the sort toolbar; onSlide sets it to false while the sheet is expanded.
  val sortToolbarVisible = MutableStateFlow(false)

  /** [ConnectivityMvprFragment] overrides */
  override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDestinationsBinding =
    { inflater, container, attach ->
      FragmentDestinationsBinding.inflate(inflater, container, attach)
    }

  // Null whenever viewBinding is null, for example before the view exists.
  override val limitedConnectivityBinding: ComponentNoConnectivityBinding?
    get() = viewBinding?.componentViewTrailsNoConnectivity

  override fun onInitialViewSetup() {
    val binding = viewBinding
    // Bailing out here leaves search, the click listeners and searchBar unassigned.
    if (binding == null || context == null) return

    search = binding.bohSearchBubbleTrailsSearchField

    val navControllerInterface = activity as? INavigationController
    navControllerInterface?.apply {
      val title = getString(R.string.title_map)
      setTitle(title)
    }

    // An activity that is not an INavigationController gives an empty section name.
    AnalyticsUtil.trackPageLoad(
      ANALYTICS_SCREEN_NAME,
      (activity as? INavigationController)?.currentAppSection ?: ""
    )


    // Both buttons go to onClick, which tells them apart by view identity.
    binding.bohTextViewTrailsFilterButton.setOnClickListener(this)
    binding.buttonTrailsCenterMap.setOnClickListener(this)

    // A tap on the map hides the card list. The sheet's dragging state later swaps this click
    // listener for a touch listener.
    binding.frameLayoutTrailsMapContainer.setOnClickListener {
      binding.composeHorizontalList.isVisible = false
    }

    constraintTopNav = binding.constraintLayoutTrailsMapTopNav
    mapView = binding.frameLayoutTrailsMapContainer

    searchBar = binding.constraintLayoutTrailsListHeader

    // The height is read after layout because before that it is 0.
    this.view?.doOnLayout {
      searchHeight = searchBar.height.toFloat()
    }

    // Hands over this fragment, which implements SearchBubbleListener, so the field can reach
    // filter, dismissKeyboard and onSearchBubbleFocused.
    binding.bohSearchBubbleTrailsSearchField.initDelegate(this)
  }

  @OptIn(ExperimentalCoroutinesApi::class)
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // flatMapLatest drops the previous presenter's state whenever presenterStateFlow changes.
    val uiStateFlow = presenterStateFlow.filterNotNull()
      .flatMapLatest { presenter -> flow { collectUiState(presenter) } }

    // Nested scrolling lets the bottom sheet respond to scrolls inside the tray list.
    viewBinding?.destinationListComposeView?.apply {
      isNestedScrollingEnabled = true
      // Disposes the composition when the fragment's view lifecycle is destroyed, rather than when
      // the view is detached.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        DestinationTrayContent(uiStateFlow = uiStateFlow, fragment = this@DestinationsFragment, view = this)
      }
    }

    viewBinding?.run {
      composeHorizontalList.apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
          DestinationHorizontalListContent(uiStateFlow = uiStateFlow, fragment = this@DestinationsFragment)
        }
        // After the list is measured, its height becomes the map's bottom padding so map content
        // is not drawn under the cards.
        doOnLayout {
          updateMapPadding(it.height)
        }
      }

      composeSortToolbar.apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
          SortToolbarContent(
            uiStateFlow = uiStateFlow,
            fragment = this@DestinationsFragment
          ).Content()
        }
      }
    }

    customInfoWindow = view.requireViewById(R.id.layoutCustomInfoWindowContainer)

    // The icons are looked up in the activity's view hierarchy; requireViewById throws if an id is
    // not found there.
    iconTrail = requireActivity().requireViewById(R.id.icon_trail)
    iconEvent = requireActivity().requireViewById(R.id.icon_event)
    iconChallenge = requireActivity().requireViewById(R.id.icon_challenge)

    val bottomView = view.requireViewById<ConstraintLayout>(R.id.layoutTrailsBottomHalf)
    val topView = view.requireViewById<ConstraintLayout>(R.id.constraintLayoutTrailsListHeader)

    // BottomSheetBehavior.from throws unless the view's layout params carry a BottomSheetBehavior.
    bottomSheetBehavior = BottomSheetBehavior.from(bottomView)

    topView.doOnLayout {
      // Peek height equals the header height, so the collapsed sheet shows only the search header.
      bottomSheetBehavior.peekHeight = it.height
    }

    viewBinding?.let { binding ->
      with(bottomSheetBehavior) {
        state = BottomSheetBehavior.STATE_COLLAPSED
        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

          override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
              // Collapsing restores the map controls and the card list. The map container is shown
              // only when Google Play services are available.
              BottomSheetBehavior.STATE_COLLAPSED -> {
                binding.run {
                  bohSearchBubbleTrailsSearchField.clearFocus()
                  buttonTrailsCenterMap.isVisible = true
                  if (presenter.isGoogleServicesAvailable) {
                    frameLayoutTrailsMapContainer.isVisible = true
                  }
                  // Anchors the search field's end to the filter button.
                  adjustConstraints(bohTextViewTrailsFilterButton)
                  composeHorizontalList.isVisible = true
                }
              }

              BottomSheetBehavior.STATE_EXPANDED -> {
                binding.buttonTrailsCenterMap.isVisible = false
              }

              BottomSheetBehavior.STATE_HALF_EXPANDED -> {}
              BottomSheetBehavior.STATE_SETTLING -> {}
              // While dragging, touches replace clicks. onTouch clears search focus and returns
              // false, so the map still receives the gesture.
              BottomSheetBehavior.STATE_DRAGGING -> {
                binding.frameLayoutTrailsMapContainer.setOnClickListener(null)
                binding.frameLayoutTrailsMapContainer.setOnTouchListener(this@DestinationsFragment)
              }

              BottomSheetBehavior.STATE_HIDDEN -> {
                // Bottom sheet is hidden, do nothing
              }
            }
          }

          // The icon swap depends on the behavior's current state, not on slideOffset.
          override fun onSlide(bottomSheet: View, slideOffset: Float) {
            when (BottomSheetBehavior.from(bottomSheet).state) {
              BottomSheetBehavior.STATE_COLLAPSED -> {
                binding.bohTextViewTrailsFilterButton.setImageResource(
                  R.drawable.ic_filter_12
                )
                binding.bohSearchBubbleTrailsSearchField.alpha = 1f
              }

              BottomSheetBehavior.STATE_EXPANDED -> {
                binding.bohTextViewTrailsFilterButton.setImageResource(R.drawable.ic_close)
                binding.composeSortToolbar.visibility = View.INVISIBLE
                sortToolbarVisible.value = false
              }

              BottomSheetBehavior.STATE_HALF_EXPANDED -> {}
              BottomSheetBehavior.STATE_SETTLING -> {}
              BottomSheetBehavior.STATE_DRAGGING -> {}
            }

            // The search field's alpha is 1 minus the offset clamped to 0..0.5. An offset of 0
            // gives 1, 0.25 gives 0.75, and 0.5 or more gives 0.5. A hidden sheet's -1 clamps to 0
            // and gives 1.
            binding.run {
              // Offset should be between 0.0 and 1.0 or -1.0 when hidden.
              // Use it to drive the alpha value as the sheet is slid up.
              bohSearchBubbleTrailsSearchField.alpha = (0.5f * (1 - slideOffset.coerceIn(0f, 0.5f))) / 0.5f
              // Maps the offset so the map is fully opaque up to an offset of 0.25 and then
              // fades out linearly. For example, 0.25 gives 1, 0.625 gives 0.5 and 1.0 gives 0.
              val current = (1 - slideOffset).coerceIn(0f, 0.75f) / 0.75f

              // A hidden sheet's offset of -1 clamps to 0.75, which leaves the map fully opaque.
              frameLayoutTrailsMapContainer.alpha = current

              // Any upward slide hides the card list; an offset of zero or below shows it.
              if (slideOffset > 0) {
                composeHorizontalList.visibility = View.GONE
              } else {
                composeHorizontalList.visibility = View.VISIBLE
              }
            }
          }
        })
        // A second callback, added after the anonymous one, also receives every state change and
        // slide.
        addBottomSheetCallback(SheetStateCallback(binding, this@DestinationsFragment))
      }
      // The high elevation and translationZ make the sort toolbar draw above its sibling views.
      binding.composeSortToolbar.apply {
        visibility = View.VISIBLE
        elevation = 1000f
        translationZ = 1000f
      }
    }

    // Collection starts each time the view reaches STARTED and is cancelled when it drops below
    // that. It is tied to the view lifecycle, so it ends with the view.
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectDestinationState(uiStateFlow, this@DestinationsFragment)
      }
    }
  }

  // Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
  lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

  override fun onPause() {
    // Pausing clears any selection: it hides the card list and info window, dismisses the keyboard
    // and notifies the presenter.
    onMapNoMarkerClicked()
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    presenter.onResume()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the map reference so the info window is never positioned against a map whose view is
    // gone.
    _mapReadyState.value = null
  }

  // Also publishes the presenter to presenterStateFlow, which starts the UI state stream built in
  // onViewCreated.
  override fun onCreatePresenter(): IDestinationsPresenter =
    DestinationsPresenter(
      BadgeOfHonorApp.instance.dataManager,
    ).also { presenterStateFlow.value = it }

  // The router is attached only when the hosting activity implements IMainRouter; otherwise
  // nothing is attached.
  override fun onAttachRouterToPresenter() {
    (activity as? IMainRouter)?.let { router ->
      presenter.onAttachRouter(router)
    }
  }

  // Assigned in onInitialViewSetup.
  var search: BoHSearchBubble? = null

  override fun onSearchBubbleFocused() {
    viewBinding?.composeHorizontalList?.isVisible = false
  }

  override fun filter(text: String) {
    presenter.filterByText(text)
  }

  override fun dismissKeyboard() {
    // Hides the keyboard using the window token of whichever view has focus in the activity.
    // Nothing happens if there is no activity or no InputMethodManager.
    val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
  }

  override fun onClick(view: View?) {
    viewBinding?.run {
      // Clicks from any other view are ignored.
      when (view) {
        bohTextViewTrailsFilterButton -> pressedFilterButton()
        buttonTrailsCenterMap -> presenter.centerMapOnUserLocation()
      }
    }
  }

  // Returns false so the touch is not consumed.
  override fun onTouch(v: View?, event: MotionEvent?): Boolean {
    if (v != null && event != null) {
      loseSearchFocus()
    }
    return false
  }

  override fun loseSearchFocus() {
    dismissKeyboard()
    viewBinding?.bohSearchBubbleTrailsSearchField?.clearFocus()
  }

  fun pressedSortButton() {
    presenter.onSortButtonPressed()
  }

  // Closes an open info window before the presenter opens the filter.
  private fun pressedFilterButton() {
    if (mapInfoWindowOpen) {
      hideCustomView()
    }
    presenter.onFilterButtonPressed()
  }

  override fun errorDialogDismissed() {
    presenter.errorDisplayed(false)
  }

  override fun errorDialogDisplayed() {
    presenter.errorDisplayed(true)
  }


  override fun onMapMarkerClicked(id: String, marker: Marker) {
    dismissKeyboard()
    viewBinding?.composeHorizontalList?.isVisible = true

    // A tap on the marker already held in selectedMarker stops here, after the list has been
    // shown.
    if (selectedMarker?.id == marker.id) {
      return
    }

    if (mapInfoWindowOpen) {
      hideCustomView()
    }

    // If the marker has no MapMarkerItem, the presenter is not told, but contractSearch still
    // runs.
    marker.mapMarkerItem?.let {
      presenter.onMapMarkerClicked(it)
    }

    contractSearch()
  }


  override fun onMapNoMarkerClicked() {
    horizontalListVisibility(false)
    if (mapInfoWindowOpen) {
      hideCustomView()
    }
    dismissKeyboard()
    presenter.onMapNoMarkerClicked()
  }

  override fun onMapDragged() {
    if (mapInfoWindowOpen) {
      hideCustomView()
    }
  }

  override fun onMapCoordinatesChanged(latLngBounds: LatLngBounds) {
    presenter.onMapCoordinatesChanged(latLngBounds)
  }

  override fun highlightSelectedMarker(selectedId: String) {
  }

  override fun horizontalListVisibility(visible: Boolean) {
    viewBinding?.let {
      if (visible) {
        it.composeHorizontalList.visibility = View.VISIBLE
        // doOnLayout runs at once if the view is already laid out; otherwise it waits so the real
        // height becomes the map padding.
        it.composeHorizontalList.doOnLayout { view ->
          updateMapPadding(view.height)
        }
      } else {
        it.composeHorizontalList.visibility = View.GONE
        // A hidden list occupies no space, so the map padding goes back to 0.
        updateMapPadding(0)
      }
    }
  }

  override fun setSelectedDestination(selectedTrail: Trail?) {
  }

  override fun onShowFilter() {
    // The filter dialog is shown on the parent fragment manager under a fixed tag.
    DestinationFilterFragment().show(parentFragmentManager, "DestinationFilterFragment")
  }


  override fun onShowSort(currentSort: SortDestinationsResult, hideFavorites: Boolean) {
    // Registering again on the same key replaces the earlier listener. The chosen row's
    // originalItemUniqueId is passed to the presenter.
    setFragmentResultListener("SORT_RESULT_KEY") { _, bundle ->
      val result: ListIconSelectionItem.Item? = bundle.getParcelable("SORT_RESULT_KEY")
      result?.let {
        presenter.onNewSortSelected(it.originalItemUniqueId)
      }
    }
    // The list is a title row followed by one row per SortDestinationsResult entry, in declaration
    // order, with only currentSort marked.
    val listItems = mutableListOf<ListIconSelectionItem>(
      ListIconSelectionItem.Title(getString(R.string.events_list_sort_title))
    ).apply {
      addAll(
        SortDestinationsResult.entries.map {
          ListIconSelectionItem.Item(
            it.id,
            it.nameResource,
            it.drawableRes,
            it == currentSort,
          )
        }
      )
    }
    ListIconSelectionDialogFragment.newInstance(listItems).show(parentFragmentManager, "ListIconSelectionDialogFragment")
  }

  override fun moveMapToLatLong(lat: Double, lng: Double, zoom: Float) {
    // Hides the card list before the map animates to the new position.
    viewBinding?.composeHorizontalList?.isVisible = false
    mapFragment?.animateMapToLatLong(LatLng(lat, lng), zoom)
  }

  override fun updateUserLocation(userLocation: Location) {
    mapFragment?.setYouAreHere(userLocation)
  }

  override fun showCenterButton(show: Boolean) {
    viewBinding?.buttonTrailsCenterMap?.run {
      // GONE removes the button from layout instead of only hiding it.
      visibility = if (show) {
        View.VISIBLE
      } else {
        View.GONE
      }
    }
  }

  override fun showBlurredScreenShot(show: Boolean) {
    // INVISIBLE hides the map but keeps its layout space.
    viewBinding?.frameLayoutTrailsMapContainer?.visibility = if (show) { View.INVISIBLE } else View.VISIBLE
  }

  fun updateResultsCount(count: Int) {
    // A count of 0 shows the empty title, 1 uses the singular string, and any other count, such as
    // 5, fills the plural string with "5".
    val resultsCount = when (count) {
      0 -> getString(R.string.leaderboard_empty_title)
      1 -> getString(R.string.trails_one_result, count.toString())
      else -> getString(R.string.trails_results, count.toString())
    }
    viewBinding?.results?.text = resultsCount
  }

  // Re-anchors the search field: start and bottom to its parent, top below the drag indicator, and
  // end to the start of endView. Assigning layoutParams again makes the view lay out with the new
  // constraints.
  private fun adjustConstraints(endView: View?) {
    viewBinding?.run {
      (bohSearchBubbleTrailsSearchField.parent as? View)?.let { parent ->
        with(bohSearchBubbleTrailsSearchField) {
          (layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomToBottom = parent.id
            startToStart = parent.id
            endToStart = endView?.id ?: 0
            topToBottom = viewTrailsDragIndicator.id
            layoutParams = this
          }
        }
      }
    }
  }

  private fun expandSearch() {
  }

  private fun contractSearch() {
    adjustConstraints(viewBinding?.bohTextViewTrailsFilterButton)
  }

  override fun showCustomViewForMarker(mapMarkerItem: MapMarkerItem) {
    // The trail icon's drawable follows the trail entry's MarkerType, which defaults to TRAIL when
    // there is no trail entry.
    val trailType = mapMarkerItem.multiPinListIds?.trail?.second ?: MarkerType.TRAIL
    customInfoWindow.isVisible = true
    // Highlights the icon at the current position, which hideCustomView has reset to 0 if the
    // window was closed.
    setActiveIcon(selectedInfoWindowPosition, trailType)

    mapMarkerItem.multiPinListIds?.trail?.let { (id, type) ->
      iconTrail.isVisible = true
      // Only a newly opened window selects the trail automatically; a window that is already open
      // keeps its current selection.
      if (!mapInfoWindowOpen) {
        presenter.onMapInfoWindowItemSelected(id)
      }

      iconTrail.setOnClickListener {
        // Each icon acts only when it is not already active. A repeated tap therefore neither
        // re-tracks nor re-selects.
        if (selectedInfoWindowPosition != 0) {
          setActiveIcon(0, trailType)
          selectedInfoWindowPosition = 0
          presenter.trackMultiPinItemClickEvent(id, type.toMetricName())
          presenter.onMapInfoWindowItemSelected(id)
        }
      }
    } ?: run {
      // Entries missing from multiPinListIds have their icons hidden.
      iconTrail.isVisible = false
    }

    mapMarkerItem.multiPinListIds?.event?.let { (id, type) ->
      iconEvent.isVisible = true
      iconEvent.setOnClickListener {
        if (selectedInfoWindowPosition != 1) {
          setActiveIcon(1, trailType)
          selectedInfoWindowPosition = 1
          presenter.trackMultiPinItemClickEvent(id, type.toMetricName())
          presenter.onMapInfoWindowItemSelected(id)
        }
      }
    } ?: run {
      iconEvent.isVisible = false
    }

    mapMarkerItem.multiPinListIds?.trailChallenge?.let { (id, type) ->
      iconChallenge.isVisible = true
      iconChallenge.setOnClickListener {
        if (selectedInfoWindowPosition != 2) {
          setActiveIcon(2, trailType)
          selectedInfoWindowPosition = 2
          presenter.trackMultiPinItemClickEvent(id, type.toMetricName())
          presenter.onMapInfoWindowItemSelected(id)
        }
      }
    } ?: run {
      iconChallenge.isVisible = false
    }

    // Place the info window centered just above the marker's screen position
    mapReadyState.value?.let { googleMap ->
      customInfoWindow.post {
        val projection = googleMap.projection
        val markerLatLng = mapMarkerItem.position
        val point = projection.toScreenLocation(markerLatLng)
        val width = customInfoWindow.width
        val height = customInfoWindow.height
        customInfoWindow.x = point.x - width / 2f
        customInfoWindow.y = point.y - height - 100f
      }
    }
    mapInfoWindowOpen = true
  }

  // Looks up the map by tag in childFragmentManager. The guard skips calls that arrive from
  // doOnLayout after the view is gone or the fragment is no longer added.
  fun updateMapPadding(height: Int) {

    if (view != null && this.isAdded) {
      val mapFragment =
        childFragmentManager.findFragmentByTag("BOH_MAP_FRAGMENT") as? IMapFragment
      mapFragment?.setMapBottomPadding(height)
    }
  }

  // Resets the icon position so the next window starts on the trail icon.
  private fun hideCustomView() {
    customInfoWindow.isVisible = false
    selectedInfoWindowPosition = 0
    mapInfoWindowOpen = false
  }

  override fun onMapReady(googleMap: GoogleMap) {
    // The presenter is told before the map is published to mapReadyState.
    presenter.onMapReady()
    _mapReadyState.value = googleMap
  }

  // Drawable for a highlighted trail icon. All visited types share the completed drawable, and
  // UNKNOWN falls back to the core pin.
  private fun getOnIconByType(markerType: MarkerType): Int {
    return when (markerType) {
      MarkerType.TRAIL -> R.drawable.ic_pin_on_map_core
      MarkerType.EVENT -> R.drawable.ic_pin_on_map_event
      MarkerType.TRAIL_MINI -> R.drawable.marker_trail_passive_icon
      MarkerType.LIMITED_TRAIL -> R.drawable.ic_pin_on_map_limited_time
      MarkerType.DIGITAL_TRAIL -> R.drawable.ic_pin_on_map_core
      MarkerType.TRAIL_CHALLENGE -> R.drawable.ic_pin_on_map_challenge
      MarkerType.TRAIL_VISITED,
      MarkerType.EVENT_VISITED,
      MarkerType.LIMITED_TRAIL_VISITED,
      MarkerType.DIGITAL_TRAIL_VISITED,
      MarkerType.TRAIL_CHALLENGE_VISITED -> R.drawable.ic_destination_completed

      MarkerType.UNKNOWN -> R.drawable.ic_pin_on_map_core
    }
  }

  // Drawable for an unhighlighted trail icon. Visited types use their unvisited off drawable, and
  // null falls to core off.
  private fun getOffIconByType(item: MarkerType?): Int {
    return when (item) {
      MarkerType.TRAIL -> R.drawable.ic_type_core_off
      MarkerType.EVENT -> R.drawable.ic_type_event_off
      MarkerType.LIMITED_TRAIL -> R.drawable.ic_type_limited_off
      MarkerType.DIGITAL_TRAIL -> R.drawable.ic_type_core_off
      MarkerType.TRAIL_CHALLENGE -> R.drawable.ic_type_challenge_off
      MarkerType.TRAIL_VISITED -> R.drawable.ic_type_core_off
      MarkerType.EVENT_VISITED -> R.drawable.ic_type_event_off
      MarkerType.LIMITED_TRAIL_VISITED -> R.drawable.ic_type_limited_off
      MarkerType.DIGITAL_TRAIL_VISITED -> R.drawable.ic_type_core_off
      MarkerType.TRAIL_CHALLENGE_VISITED -> R.drawable.ic_type_challenge_off
      else -> R.drawable.ic_type_core_off
    }
  }

  // Sets all three icons to off, then turns one on. For example, index 1 with EVENT gives the
  // trail icon the event off drawable and the event icon the event pin. An index outside 0..2
  // leaves all three off.
  private fun setActiveIcon(activeIconIndex: Int, trailType: MarkerType?) {
    iconTrail.setImageResource(getOffIconByType(trailType))
    iconEvent.setImageResource(R.drawable.ic_type_event_off)
    iconChallenge.setImageResource(R.drawable.ic_type_challenge_off)

    when (activeIconIndex) {
      0 -> iconTrail.setImageResource(getOnIconByType((trailType ?: MarkerType.TRAIL)))
      1 -> iconEvent.setImageResource(R.drawable.ic_pin_on_map_event)
      2 -> iconChallenge.setImageResource(R.drawable.ic_pin_on_map_challenge)
    }
    selectedInfoWindowPosition = activeIconIndex
  }
}
