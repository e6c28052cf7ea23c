/*
 * Requests the presenter's trail reviews from the data manager's threaded lookup, always passing
 * the fixed arguments "Score" and 1.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.data.models.PagedData
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment

suspend fun DestinationDetailsPresenter.fetchTrailReviews(): Result<PagedData<TrailComment>> = dataManager.getReviewsForTrailThreaded(trailId, "Score", 1)
