/*
 * Scrolls a lazy list with animation so the item at index lines up with the list start, treating
 * each item as one fixed slot of card width plus spacing.
 */
package com.obdaren.JeepBOH.ui.main.map.uiComponents

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

suspend fun animateToIndex(
    density: Density,
    listState: LazyListState,
    index: Int,
    cardWidth: Float,
    itemSpacing: Float
) {

    // With cardWidth 300 and itemSpacing 16 at density 2, each slot is 632 px. Moving from index 1
    // with offset 100 (732 px) to index 3 (1896 px) scrolls 1164 px, and a negative result scrolls
    // back.
    val cardWidthInPx = with(density) { (cardWidth + itemSpacing).dp.toPx() }
    val startAtIndex: Float = listState.firstVisibleItemIndex * cardWidthInPx +
            listState.firstVisibleItemScrollOffset
    val endAtIndex: Float = index * cardWidthInPx
    val scrollPixels: Float = endAtIndex - startAtIndex
    listState.animateScrollBy(
        value = scrollPixels,
        animationSpec = tween(400),
    )
}
