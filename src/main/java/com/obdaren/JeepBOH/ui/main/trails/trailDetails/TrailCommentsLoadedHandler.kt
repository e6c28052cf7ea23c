/*
 * Stores the loaded page of comments on the presenter and hands the same page to any attached
 * view.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.data.models.PagedData
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment

internal class TrailCommentsLoadedHandler(private val presenter: TrailDetailsPresenter) :
    suspend (PagedData<TrailComment>) -> Unit {
    override suspend fun invoke(data: PagedData<TrailComment>) {
        // This replaces the list rather than appending, so earlier comments are dropped.
        presenter.comments = data.pagedData.toMutableList()
        presenter.view?.setCommentData(data.pagedData)
    }
}
