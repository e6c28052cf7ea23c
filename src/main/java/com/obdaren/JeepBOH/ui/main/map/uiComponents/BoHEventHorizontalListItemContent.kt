/*
 * Renders one card of a horizontal lazy list at a fixed width with 6dp bottom padding. The
 * destination at the given index is looked up, and its click handler is remembered per onClick and
 * item. The card therefore reports the stored destination, and favorite clicks pass through
 * unchanged.
 */
package com.obdaren.JeepBOH.ui.main.map.uiComponents

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obdaren.JeepBOH.domain.models.MapDestination

/** Renders one fixed-width destination card of [BoHEventHorizontalList]. */
class BoHEventHorizontalListItemContent(
    private val items: List<MapDestination>,
    private val cardWidth: Float,
    private val onFavoriteClick: (Boolean, MapDestination) -> Unit,
    private val onClick: (MapDestination) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // An index outside the list's bounds throws here.
        val item = items[index]
        // cardWidth is a raw Float read as dp, so 240f gives 240.dp whatever the list's width.
        val modifier = Modifier
            .width(cardWidth.dp)
            .padding(bottom = 6.dp)
        // Remember the per-item click handler until onClick or the item changes
        val onItemClick = remember(onClick, item) { BoHEventHorizontalListOnClick(onClick, item) }
        // Unlike the tray version, no index is passed to the card.
        BoHDestinationCard(
            modifier = modifier,
            onClick = onItemClick,
            onFavoriteClick = onFavoriteClick,
            mapDestination = item
        )
    }
}
