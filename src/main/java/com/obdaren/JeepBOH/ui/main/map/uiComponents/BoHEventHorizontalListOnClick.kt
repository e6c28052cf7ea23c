package com.obdaren.JeepBOH.ui.main.map.uiComponents

import com.obdaren.JeepBOH.domain.models.MapDestination

/** Click handler bound to a single destination card of [BoHEventHorizontalList]. */
internal class BoHEventHorizontalListOnClick(
    private val onClick: (MapDestination) -> Unit,
    private val item: MapDestination
) : (MapDestination) -> Unit {
    override fun invoke(it: MapDestination) {
        // Ignores the argument and always reports the bound item, whatever destination is passed.
        this.onClick(item)
    }
}
