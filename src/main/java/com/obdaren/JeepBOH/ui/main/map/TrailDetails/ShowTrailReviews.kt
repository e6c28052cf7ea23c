/*
 * Hands the list held in a page of trail comments to the view; nothing happens while no view is
 * attached.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.data.models.PagedData
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment

fun DestinationDetailsPresenter.showTrailReviews(data: PagedData<TrailComment>) {
    view?.setTrailReviews(data.pagedData)
}
