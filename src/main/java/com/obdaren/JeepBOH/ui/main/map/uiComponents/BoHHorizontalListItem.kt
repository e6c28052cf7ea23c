/*
 * Renders the destination at one index as a card. Favorite toggles pass through unchanged, and a
 * card click calls onClick with this item.
 */
package com.obdaren.JeepBOH.ui.main.map.uiComponents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.obdaren.JeepBOH.domain.models.MapDestination

@Composable
fun LazyItemScope.BoHHorizontalListItem(
    index: Int,
    items: List<MapDestination>,
    cardModifier: Modifier,
    onFavoriteClick: (addFavorite: Boolean, item: MapDestination) -> Unit,
    onClick: (MapDestination) -> Unit
) {
    val item = items[index]
    BoHDestinationCard(
        modifier = cardModifier,
        mapDestination = item,
        onFavoriteClick = onFavoriteClick,
        onClick = remember(onClick, item) { { _: MapDestination -> onClick(item) } },
    )
}
