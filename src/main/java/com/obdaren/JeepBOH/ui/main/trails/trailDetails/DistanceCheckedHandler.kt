package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.data.models.Trail

internal class DistanceCheckedHandler(private val presenter: TrailDetailsPresenter, private val trail: Trail) {
    /**
     * When disabled, the view gets a distance of zero and nothing is computed.
     */
    operator fun invoke(enabled: Boolean) =
            if (enabled) {
                presenter.setDistance(trail)
            } else {
                presenter.view?.setDistance(0)
            }
}
