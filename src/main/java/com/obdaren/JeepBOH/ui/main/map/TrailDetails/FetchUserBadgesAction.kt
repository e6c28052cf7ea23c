/*
 * Loads the badge list for one user through the presenter's data manager and passes the Result
 * straight back, so callers handle success and failure.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.persistentStore.entities.Badge

class FetchUserBadgesAction(val presenter: DestinationDetailsPresenter,
                            private val user: AuthorizedUser) {
    suspend operator fun invoke() : Result<List<Badge>> {
        // The user is fixed at construction, so each instance always fetches that same user's
        // badges.
        return presenter.dataManager.getUserBadges(user.userId)
    }
}
