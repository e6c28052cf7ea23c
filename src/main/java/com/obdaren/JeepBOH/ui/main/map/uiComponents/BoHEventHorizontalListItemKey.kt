package com.obdaren.JeepBOH.ui.main.map.uiComponents

import com.obdaren.JeepBOH.domain.models.MapDestination

/** Resolves the lazy-list key of the destination at an index of [BoHEventHorizontalList]. */
class BoHEventHorizontalListItemKey(
    private val key: ((index: Int, item: MapDestination) -> Any),
    private val items: List<MapDestination>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws; Compose requires the returned keys to be unique across
        // items.
        return key(index, items[index])
    }
}
