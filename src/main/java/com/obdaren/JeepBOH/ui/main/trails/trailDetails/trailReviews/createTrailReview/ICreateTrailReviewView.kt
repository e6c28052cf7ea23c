/*
 * Screen operations the presenter calls: show trail and user details (the profile is null when
 * loading failed), show text length against the minimum or maximum, toggle submission and close.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailReviews.createTrailReview

import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.network.models.UserProfile
import com.obdaren.JeepBOH.ui.common.IConnectivityView

interface ICreateTrailReviewView : IConnectivityView {
    fun showTrailInfo(trail: Trail)
    fun showUserInfo(user: AuthorizedUser, profile: UserProfile?)

    fun showCountAgainstMax(count: Int, aboveMax: Boolean)
    fun showCountAgainstMin(count: Int)
    fun enableSubmission(enable: Boolean)

    fun exitReview()
}
