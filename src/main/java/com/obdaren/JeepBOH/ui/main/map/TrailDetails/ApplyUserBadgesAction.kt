/*
 * Stores a fetched badge list on the presenter, then has the presenter re-check hard-badge
 * eligibility.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.data.persistentStore.entities.Badge

class ApplyUserBadgesAction(val presenter: DestinationDetailsPresenter) {
    suspend operator fun invoke(badges: List<Badge>) {
        presenter.userBadges = badges
        presenter.considerIsEligibleForHardBadge()
    }
}
