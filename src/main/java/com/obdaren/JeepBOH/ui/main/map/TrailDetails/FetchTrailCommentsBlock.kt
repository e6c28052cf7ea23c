/*
 * Asks the presenter's data manager for comments on the held trail by its trailId, and hands back
 * the paged Result untouched, so the caller handles both success and failure.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.data.models.PagedData
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment

/**
 * Fetches trail comments
 */
internal class FetchTrailCommentsBlock(
  private val presenter: DestinationDetailsPresenter,
  private val trail: Trail
) {
  suspend operator fun invoke(): Result<PagedData<TrailComment>> {
    // Always requests the first page of comments
    return presenter.dataManager.getCommentsForTrailThreaded(
      trail.trailId, 1
    )
  }
}
