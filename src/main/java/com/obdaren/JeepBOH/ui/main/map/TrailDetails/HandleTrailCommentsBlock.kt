/*
 * Stores a fetched page of comments on the presenter and shows it in the view when a view is
 * attached.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.data.models.PagedData
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment

/**
 * Handles success for a fetched [TrailComment]
 */
internal class HandleTrailCommentsBlock(
  private val presenter: DestinationDetailsPresenter
) {
  suspend operator fun invoke(data: PagedData<TrailComment>) {
    // Replaces, rather than appends to, earlier comments.
    presenter.comments = data.pagedData.toMutableList()

    presenter.view?.setCommentData(data.pagedData)
  }
}
