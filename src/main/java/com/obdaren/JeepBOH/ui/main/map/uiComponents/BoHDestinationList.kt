/*
 * Compose UI for showing map destinations as a vertical tray list and as two horizontal, snapping
 * card carousels. Each carousel works out which card sits nearest the viewport centre once
 * scrolling stops, and reports it through onCenterItemChanged. When a selection comes from a map
 * pin or info window, the carousel animates the row so the matching card moves toward the centre.
 * The event carousel uses a LazyListState owned by the caller and prefetches background images
 * through Coil for up to three cards on each side of the visible range. It also scrolls to a newly
 * selected id once scrolling is idle.
 */
package com.obdaren.JeepBOH.ui.main.map.uiComponents

import android.location.Location

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.Coil
import coil.request.ImageRequest

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.domain.models.MapDestination
import com.obdaren.JeepBOH.domain.models.MapDestinationType
import com.obdaren.JeepBOH.ui.main.map.Selection
import com.obdaren.JeepBOH.ui.main.map.SelectionSource

import kotlin.math.abs

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Shows every destination in a vertical lazy list on the tray background, with 8dp between rows.
 */
@Composable
fun BoHDestinationTrayList(
    modifier: Modifier = Modifier,
    destinationList: List<MapDestination>,
    onFavoriteClick: (Boolean, MapDestination) -> Unit,
    onClick: (MapDestination) -> Unit
) {
    Box(modifier = modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.N18))
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The item value is ignored: BoHDestinationTrayListItemContent builds the row content
            // from the whole list and the callbacks, and the result is then called with this item
            // scope and the row index.
            itemsIndexed(destinationList) { index, _ ->
                BoHDestinationTrayListItemContent(destinationList, onFavoriteClick, onClick)(this, index)
            }
        }

    }
}


/**
 * Horizontal snapping carousel that keeps its own scroll state, reports the settled centre card
 * and follows pin or info-window selections.
 */
@Composable
fun BoHHorizontalList(
    selection: Selection,
    modifier: Modifier = Modifier,
    destinationList: List<MapDestination>,
    onFavoriteClick: (Boolean, MapDestination) -> Unit,
    onClick: (MapDestination) -> Unit,
    onCenterItemChanged: (MapDestination) -> Unit
) {
    // An empty list composes nothing, so no row is shown and no centre card is ever reported.
    if (destinationList.isEmpty()) return

    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // On a 400dp-wide screen each card is 344dp wide and the side padding is 28dp, so the first
    // and last cards can sit in the centre of the row.
    val cardWidth = screenWidth * 0.86f
    val itemSpacing = 8.dp
    val horizontalPadding = (screenWidth - cardWidth) / 2f
    val flingBehavior = rememberSnapFlingBehavior(listState)

    val density = LocalDensity.current
    // Gives the list index of the visible card whose centre is closest to the viewport centre. For
    // example, with a viewport from 0 to 1080px the centre is 540; a card at offset 100 with size
    // 900 has its centre at 550, a distance of 10.
    val centerIndex by remember {
        derivedStateOf {
            // Returning -1 during any scroll changes the effect key below to -1 and back again, so
            // onCenterItemChanged fires after every settle, even when the same card ends up in the
            // centre.
            if (listState.isScrollInProgress) return@derivedStateOf -1
            val layoutInfo = listState.layoutInfo
            val visibleItems = layoutInfo.visibleItemsInfo
            if (visibleItems.isEmpty()) return@derivedStateOf -1

            val viewportCenter =
                (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2

            // Manual loop to find nearest
            var closestItem: LazyListItemInfo? = null
            // Because the test is strictly less-than, a tie keeps the earlier item.
            var minDistance = Int.MAX_VALUE

            for (item in visibleItems) {
                val itemCenter = item.offset + item.size / 2
                val distance = abs(itemCenter - viewportCenter)
                if (distance < minDistance) {
                    minDistance = distance
                    closestItem = item
                }
            }

            // LazyListItemInfo.index is the position in destinationList, so the effect below can
            // index the list directly.
            closestItem?.index ?: -1
        }
    }
    LaunchedEffect(centerIndex) {
        // The sentinel -1, used while scrolling or when no items are visible, is never passed on.
        if (centerIndex != -1) onCenterItemChanged(destinationList[centerIndex])
    }
    // Runs again for each new Selection, but only selections from a pin or an info window move the
    // row.
    LaunchedEffect(selection) {
        if (selection.selectionSource == SelectionSource.PIN || selection.selectionSource == SelectionSource.INFO_WINDOW) {
            selection.id?.let { selectedId ->
                val targetIndex = destinationList.indexOfFirst { it.uniqueId == selectedId }
                // Nothing scrolls when the id is not in the list or its card is already centred.
                // While a scroll is running, centerIndex is -1, so this check does not stop a
                // scroll.
                if (targetIndex != -1 && targetIndex != centerIndex) {
                    coroutineScope.launch {
                        // Works in pixels and assumes every card has the same pitch of cardWidth
                        // plus itemSpacing. That makes the target's position a multiple of the
                        // index difference from the first visible item.
                        val viewportWidth =
                            listState.layoutInfo.viewportEndOffset - listState.layoutInfo.viewportStartOffset
                        val scrollOffset = listState.firstVisibleItemScrollOffset

                        // Centre of the target card, measured from the current scroll position
                        val cardCenterPx = with(density) {
                            ((cardWidth + itemSpacing) * (targetIndex - listState.firstVisibleItemIndex) + cardWidth / 2f).toPx()
                        } - scrollOffset

                        // Move the target card towards the viewport centre
                        val scrollTargetPx = cardCenterPx - (viewportWidth / 2f) - listState.layoutInfo.viewportStartOffset

                        // The list moves by the distance between the card's centre and the
                        // viewport centre. For example, with 344dp cards and 8dp spacing, a card
                        // two places after the first visible one, with no partial scroll, on a
                        // 400dp-wide viewport moves the list 704dp (in px).
                        listState.animateScrollBy(
                            value = scrollTargetPx
                        )
                    }
                }
            }
        }
    }

    // Remembered by card width, so every card shares one modifier instance until the screen width
    // changes.
    val cardModifier = remember(cardWidth) {
        Modifier
            .width(cardWidth)
            .padding(bottom = 6.dp)
    }

    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        flingBehavior = flingBehavior
    ) {
        // Keys use uniqueId, or hashCode when uniqueId is null. The keys must not repeat in the
        // list, because LazyRow rejects duplicate keys. A single content type lets every card
        // reuse another card's composition.
        itemsIndexed(
            items = destinationList,
            key = { _, item -> item.uniqueId ?: item.hashCode() },
            contentType = { _, _ -> "destinationCard" }
        ) { index, destination ->
            BoHHorizontalListItem(index, destinationList, cardModifier, onFavoriteClick, onClick)
        }

    }
}

/**
 * Event carousel with the same centring and selection behaviour, plus image prefetching and
 * scroll-to-selection. Its scroll state is passed in, so the caller can read or drive the same
 * position.
 */
@Composable
fun BoHEventHorizontalList(
    listState: LazyListState,
    selection: Selection,
    modifier: Modifier = Modifier,
    destinationList: List<MapDestination>,
    userLocation: Location,
    onFavoriteClick: (Boolean, MapDestination) -> Unit,
    onClick: (MapDestination) -> Unit,
    onCenterItemChanged: (MapDestination) -> Unit
) {
    // An empty list returns before any effect runs, so the prefetch loops and the index lookups
    // never work on an empty list.
    if (destinationList.isEmpty()) return

    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val cardWidth = screenWidth * 0.86f
    val itemSpacing = 8.dp
    val horizontalPadding = (screenWidth - cardWidth) / 2f
    val flingBehavior = rememberSnapFlingBehavior(listState)

    val density = LocalDensity.current
    // Same nearest-to-centre calculation as in BoHHorizontalList, which yields -1 while scrolling
    // or when nothing is visible.
    val centerIndex by remember {
        derivedStateOf {
            if (listState.isScrollInProgress) return@derivedStateOf -1
            val layoutInfo = listState.layoutInfo
            val visibleItems = layoutInfo.visibleItemsInfo
            if (visibleItems.isEmpty()) return@derivedStateOf -1

            val viewportCenter =
                (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2

            // Manual loop to find nearest
            var closestItem: LazyListItemInfo? = null
            var minDistance = Int.MAX_VALUE

            for (item in visibleItems) {
                val itemCenter = item.offset + item.size / 2
                val distance = abs(itemCenter - viewportCenter)
                if (distance < minDistance) {
                    minDistance = distance
                    closestItem = item
                }
            }

            closestItem?.index ?: -1
        }
    }
    LaunchedEffect(centerIndex) {
        if (centerIndex != -1) onCenterItemChanged(destinationList[centerIndex])
    }
    // Reading layoutInfo during composition ties recomposition to layout changes, and the effect
    // below restarts whenever this visible-items list changes.
    val visibleItems = listState.layoutInfo.visibleItemsInfo
    LaunchedEffect(visibleItems) {
        // Reads the layout again inside the effect, so the current visible range is used.
        val currentItems = listState.layoutInfo.visibleItemsInfo
        if (currentItems.isNotEmpty()) {
            // enqueue starts each request without waiting for it, so the effect finishes at once.
            val imageLoader = Coil.imageLoader(context)
            val firstIndex = currentItems.first().index
            val lastIndex = currentItems.last().index

            // Prefetch before
            for (i in (firstIndex - 3) until firstIndex) {
                if (i >= 0) {
                    val url = destinationList[i].backgroundImageUrl
                    if (!url.isNullOrEmpty()) {
                        val request = ImageRequest.Builder(context).data(url).build()
                        imageLoader.enqueue(request)

                    }
                }

            }

            // Prefetch after
            for (i in (lastIndex + 1)..(lastIndex + 3)) {
                if (i < destinationList.size) {
                    val url = destinationList[i].backgroundImageUrl
                    if (!url.isNullOrEmpty()) {
                        val request = ImageRequest.Builder(context).data(url).build()
                        imageLoader.enqueue(request)
                    }
                }
            }
        }
    }

    // Same pin and info-window centring as in BoHHorizontalList, using the caller's list state.
    LaunchedEffect(selection) {
        if (selection.selectionSource == SelectionSource.PIN || selection.selectionSource == SelectionSource.INFO_WINDOW) {
            selection.id?.let { selectedId ->
                val targetIndex = destinationList.indexOfFirst { it.uniqueId == selectedId }
                if (targetIndex != -1 && targetIndex != centerIndex) {
                    coroutineScope.launch {
                        val viewportWidth =
                            listState.layoutInfo.viewportEndOffset - listState.layoutInfo.viewportStartOffset
                        val scrollOffset = listState.firstVisibleItemScrollOffset

                        // Centre of the target card, measured from the current scroll position
                        val cardCenterPx = with(density) {
                            ((cardWidth + itemSpacing) * (targetIndex - listState.firstVisibleItemIndex) + cardWidth / 2f).toPx()
                        } - scrollOffset

                        // Move the target card towards the viewport centre
                        val scrollTargetPx = cardCenterPx - (viewportWidth / 2f) - listState.layoutInfo.viewportStartOffset

                        listState.animateScrollBy(
                            value = scrollTargetPx
                        )
                    }
                }
            }
        }
    }
    // Keyed only on the id, so this runs for a new selection from any source, and it can follow
    // the centring scroll above.
    LaunchedEffect(selection.id) {
        // Find the selected card in the list
        val selectedIndex = destinationList.indexOfFirst { it.uniqueId == selection.id }
        if (selectedIndex >= 0) {
            // Wait until scroll is idle
            snapshotFlow { listState.isScrollInProgress }
                .filter { !it } // wait until scroll stops
                .first()

            // Bring the selected item into view
            listState.animateScrollToItem(selectedIndex)
        }
    }

    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        flingBehavior = flingBehavior
    ) {
        // Same key rule as the other carousel, so uniqueId values must not repeat. The card width
        // goes to the item content as a plain dp number through cardWidth.value.
        itemsIndexed(items = destinationList, key = { _, item ->
            item.uniqueId ?: item.hashCode()
        }) { index, destination ->
            BoHEventHorizontalListItemContent(destinationList, cardWidth.value, onFavoriteClick, onClick)(this, index)
        }

    }
}


/**
 * Studio preview of the horizontal carousel with one core-trail destination and a default
 * Selection.
 */
@Preview(showBackground = true)
@Composable
private fun BoHDestinationListPreview() {
    val destinationList = listOf(
        MapDestination(
            "unique_id_1", "image_url", false, "2023-10-01", "badge_icon_url", 1, false, false, 5, 0.0,
            "Trail location", null, null, 0.0, 1, "Trail title", 1, 1, 4.5, emptyList(),
            MapDestinationType.CORE_TRAILS
        )
    )
    val selection = Selection()
    BoHHorizontalList(
        selection = selection,
        destinationList = destinationList,
        onFavoriteClick = { _, _ -> },
        onClick = { },
        onCenterItemChanged = { }
    )
}
