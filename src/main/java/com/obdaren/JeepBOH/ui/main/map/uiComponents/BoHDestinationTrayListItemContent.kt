/*
 * Renders a single destination card inside a lazy list. invoke looks up the destination at the
 * given index and builds a full-size modifier with 8dp side padding and 2dp top and bottom
 * padding. It then hands the card a click handler bound to that destination, while the favorite
 * callback passes through unchanged.
 */
package com.obdaren.JeepBOH.ui.main.map.uiComponents

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obdaren.JeepBOH.domain.models.MapDestination

/** Renders one destination card of [BoHDestinationTrayList]. */
class BoHDestinationTrayListItemContent(
    private val items: List<MapDestination>,
    private val onFavoriteClick: (Boolean, MapDestination) -> Unit,
    private val onClick: (MapDestination) -> Unit
) {
    /**
     * The scope parameter is never read, and index must lie in 0 until items.size.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // An out-of-range index throws IndexOutOfBoundsException here, before anything is drawn.
        val item = items[index]
        val modifier = Modifier
            .fillMaxSize()
            .padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 2.dp)
        // Remember the per-item click handler until onClick or the item changes
        val onItemClick = remember(onClick, item) { BoHDestinationTrayListOnClick(onClick, item) }
        // The bound handler ignores the destination the card reports and always passes the stored
        // item.
        BoHDestinationCard(
            modifier = modifier,
            index = index,
            mapDestination = item,
            onFavoriteClick = onFavoriteClick,
            onClick = onItemClick
        )
    }
}
