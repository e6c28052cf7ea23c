/*
 * Reacts to a distance toggle: when enabled, the presenter sets the trail's distance; when
 * disabled, the view gets zero.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.data.models.Trail

internal class DistanceCheckedHandler(private val presenter: DestinationDetailsPresenter, private val trail: Trail) {
    operator fun invoke(enabled: Boolean) =
            if (enabled) {
                presenter.setDistance(trail)
            } else {
                presenter.view?.setDistance(0)
            }
}
