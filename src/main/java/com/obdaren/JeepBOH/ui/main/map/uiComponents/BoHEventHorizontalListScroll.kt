/*
 * Animates a horizontal lazy list so the card at index lines up with its start, over 400ms.
 */
package com.obdaren.JeepBOH.ui.main.map.uiComponents

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * Assumes every item is exactly cardWidthDp plus itemSpacingDp wide.
 */
internal suspend fun scrollToEventCard(
    density: Density,
    listState: LazyListState,
    index: Int,
    cardWidthDp: Float,
    itemSpacingDp: Float,
) {
    with(density) {
        val itemWidthPx = (cardWidthDp + itemSpacingDp).dp.toPx()
        // totalScrolledPx = pixels scrolled from the start of the list to the current position
        val totalScrolledPx = listState.firstVisibleItemIndex * itemWidthPx +
                listState.firstVisibleItemScrollOffset
        // With 200dp cards, 16dp spacing and density 2, each item is 432px. For index 3, when item
        // 1 is first and offset by 100px, delta is 1296 - 532 = 764px. A negative delta scrolls
        // backward.
        val delta = index * itemWidthPx - totalScrolledPx
        listState.animateScrollBy(delta, tween(durationMillis = 400))
    }
}
