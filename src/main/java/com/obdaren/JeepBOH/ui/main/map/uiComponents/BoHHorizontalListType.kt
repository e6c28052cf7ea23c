/*
 * Gives, for a list index, the mapDestinationType of the MapDestination at that position.
 */
package com.obdaren.JeepBOH.ui.main.map.uiComponents

import com.obdaren.JeepBOH.domain.models.MapDestination

internal class BoHHorizontalListType(private val items: List<MapDestination>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index].mapDestinationType
}
