/*
 * Passes the trail given at construction to the presenter's data manager and returns its
 * native-lands Result unchanged to the caller.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.Trail

/**
 * Fetches [NativeLand]s for a trail
 */
internal class FetchNativeLandsBlock(
  private val presenter: DestinationDetailsPresenter,
  private val trail: Trail
) {
  suspend operator fun invoke(): Result<List<NativeLand>> {
    return presenter.dataManager.getNativeLandsForTrail(trail)
  }
}
