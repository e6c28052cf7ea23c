/*
 * Ignores the error and calls leave on mapDispatchGroup, just as success does.
 */
package com.obdaren.JeepBOH.ui.main.trails

suspend fun TrailsPresenter.onUserBadgesFailed(e: Throwable) {
    mapDispatchGroup?.leave()
}
