/*
 * Asks the presenter's data manager for the given trail's native lands; it must be called from a
 * coroutine.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.data.models.Trail

internal class NativeLandsFetch(
    private val presenter: TrailDetailsPresenter,
    private val trail: Trail
) {
    suspend fun fetch() = presenter.dataManager.getNativeLandsForTrail(trail)
}
