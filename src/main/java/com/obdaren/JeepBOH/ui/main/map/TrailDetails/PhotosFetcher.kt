/*
 * Loads the trail's photos through the presenter's data manager and returns the outcome as a
 * Result.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.domain.models.Page
import com.obdaren.JeepBOH.domain.models.PhotoData

class PhotosFetcher(
    private val presenter: DestinationDetailsPresenter,
    private val trail: Trail
) {
    suspend operator fun invoke(): Result<Page<PhotoData>> {
        // Always asks for page 1, so only the first page is fetched.
        return presenter.dataManager.getTrailPhotos(trail.trailId, 1)
    }
}
