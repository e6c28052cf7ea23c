/*
 * Asks the presenter's data manager for photos of the given trail, passing 1 as the second
 * argument. It returns a Kotlin Result that holds either the page or the failure.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.data.models.PagedData
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.network.models.ApiPhoto

internal class PhotosFetch(private val presenter: TrailDetailsPresenter, private val trail: Trail) {
    suspend fun fetch(): Result<PagedData<ApiPhoto>> =
        presenter.dataManager.getTrailPhotos(trail.trailId, 1)
}
