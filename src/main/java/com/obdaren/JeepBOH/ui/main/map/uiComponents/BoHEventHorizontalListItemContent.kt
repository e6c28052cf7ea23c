package com.obdaren.JeepBOH.ui.main.map.uiComponents

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obdaren.JeepBOH.domain.models.MapDestination

/** Renders one fixed-width destination card of [BoHEventHorizontalList]. */
class BoHEventHorizontalListItemContent(
    private val items: List<MapDestination>,
    private val cardWidth: Float,
    private val onFavoriteClick: (MapDestination, Boolean) -> Unit,
    private val onClick: (MapDestination) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "CN(it)214@10668L26:LazyDsl.kt#428nma")
        var dirty = changed
        // Bits 0x6 hold scope's state; if unset by the caller, compare here: 0x4 changed, 0x2
        // same.
        if (changed and 0x6 == 0) {
            dirty = dirty or (if (composer.changed(scope)) 0x0004 else 0x0002)
        }
        // Bits 0x30 hold index's state the same way: 0x20 changed, 0x10 same.
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 0x0020 else 0x0010)
        }
        // Runs the body unless dirty masked by 0x93 equals 0x92, the unchanged pattern; otherwise
        // the group is skipped.
        if (composer.shouldExecute(dirty and 0x93 != 0x92, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2039820996, dirty, -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)"
                )
            }
            val item = items[index]
            composer.startReplaceGroup(-1618484584)
            sourceInformation(composer, "C*333@13430L17,327@13175L286:BoHDestinationList.kt#hhttcx")
            val modifier = Modifier
                .width(cardWidth.dp)
                .padding(bottom = 6.dp)
            // Remember the per-item click handler until onClick or the item changes
            composer.startReplaceGroup(-883485282)
            sourceInformation(composer, "CC(remember):BoHDestinationList.kt#9igjgp")
            // onClick is compared by equality but item by reference, so an equal new item object
            // rebuilds the handler.
            val invalid = composer.changed(onClick) or composer.changedInstance(item)
            var value = composer.rememberedValue()
            if (invalid || value === Composer.Empty) {
                value = BoHEventHorizontalListOnClick(onClick, item)
                composer.updateRememberedValue(value)
            }
            @Suppress("UNCHECKED_CAST")
            val onItemClick = value as (MapDestination) -> Unit
            composer.endReplaceGroup()
            // changed = 0 forwards no known-state bits, so the card compares every argument
            // itself.
            BoHDestinationCard(
                modifier = modifier,
                onClick = onItemClick,
                composer = composer,
                changed = 0,
                onFavoriteClick = onFavoriteClick,
                item = item
            )
            // Closes the outer replace group; start and end calls must stay balanced and nested.
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
