/*
 * Suspends while the data manager loads the trail for the presenter's current trailId.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

suspend fun TrailDetailsPresenter.fetchTrail() = dataManager.getTrail(trailId)
