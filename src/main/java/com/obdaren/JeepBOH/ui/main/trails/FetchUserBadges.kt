/*
 * Suspends while dataManager returns the badges for the given user id.
 */
package com.obdaren.JeepBOH.ui.main.trails

suspend fun TrailsPresenter.fetchUserBadges(userId: Int) = dataManager.getUserBadges(userId)
