/*
 * Suspend fetcher that requests comments for the given trail, not the presenter's, from the data
 * manager, with fixed second argument 1, and returns the Result unchanged.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.data.models.PagedData
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment

internal class TrailCommentsFetcher(
    private val presenter: TrailDetailsPresenter,
    private val trail: Trail
) : suspend () -> Result<PagedData<TrailComment>> {
    override suspend fun invoke(): Result<PagedData<TrailComment>> {
        return presenter.dataManager.getCommentsForTrailThreaded(trail.trailId, 1)
    }
}
