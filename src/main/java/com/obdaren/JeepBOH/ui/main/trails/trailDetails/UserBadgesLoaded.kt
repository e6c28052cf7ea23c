/*
 * Stores the loaded badges in presenter.userBadges, then calls the presenter's
 * considerIsEligibleForHardBadge.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.data.persistentStore.entities.Badge

internal class UserBadgesLoaded(private val presenter: TrailDetailsPresenter) {
    suspend operator fun invoke(badges: List<Badge>) = presenter.run {
        userBadges = badges
        considerIsEligibleForHardBadge()
    }
}
