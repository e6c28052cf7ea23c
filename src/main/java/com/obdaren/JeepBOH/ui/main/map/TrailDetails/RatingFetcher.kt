/*
 * Fetches the rating one user gave one trail through the presenter's data manager, returning the
 * outcome as a Result.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.network.models.TrailRatingBody

class RatingFetcher(
    private val presenter: DestinationDetailsPresenter,
    private val trail: Trail,
    private val user: AuthorizedUser
) {
    suspend operator fun invoke(): Result<TrailRatingBody> {
        // The lookup needs both the trail ID and the user ID.
        return presenter.dataManager.getTrailRating(trail.trailId, user.userId)
    }

}
