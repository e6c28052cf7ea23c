/*
 * Asks the presenter's data manager for the given user's rating of the given trail, using their
 * IDs. It must be called from a coroutine.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.Trail

internal class RatingFetch(
    private val presenter: TrailDetailsPresenter,
    private val trail: Trail,
    private val user: AuthorizedUser
) {
    suspend fun fetch() = presenter.dataManager.getTrailRating(trail.trailId, user.userId)
}
