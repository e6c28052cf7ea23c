/*
 * Fetches the given user's badges from the presenter's data manager by userId and returns that
 * result.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.data.models.AuthorizedUser

internal class UserBadgesFetch(private val presenter: TrailDetailsPresenter, private val user: AuthorizedUser) {
    suspend operator fun invoke() = presenter.dataManager.getUserBadges(user.userId)
}
