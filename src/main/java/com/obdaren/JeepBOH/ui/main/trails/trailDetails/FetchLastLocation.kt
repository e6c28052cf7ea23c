/*
 * Suspends while the data manager returns the last known location, which is passed back unchanged.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

suspend fun TrailDetailsPresenter.fetchLastLocation() = dataManager.getLastLocation()
