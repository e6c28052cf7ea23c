package com.obdaren.JeepBOH.ui.main.map.uiComponents

import com.obdaren.JeepBOH.domain.models.MapDestination

/** Content type lookup; every item shares the same (null) type. */
class BoHDestinationTrayListItemType(
    private val items: List<MapDestination>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Read only for its bounds check, so an out-of-range index still throws.
        items[index]
        return null
    }
}
