/*
 * Stores the loaded badges on the presenter, then calls leave on mapDispatchGroup if it is set.
 */
package com.obdaren.JeepBOH.ui.main.trails

import com.obdaren.JeepBOH.data.persistentStore.entities.Badge

suspend fun TrailsPresenter.onUserBadgesLoaded(list: List<Badge>) {
    this.userBadges = list
    mapDispatchGroup?.leave()
}
