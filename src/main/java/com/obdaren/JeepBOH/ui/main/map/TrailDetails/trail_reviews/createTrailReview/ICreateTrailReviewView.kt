/*
 * Drawing calls the presenter makes on the review screen: trail and user details, the counter
 * against the minimum or maximum, the submit state and leaving. Connectivity calls come from
 * IConnectivityView.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_reviews.createTrailReview

import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.network.models.UserProfile
import com.obdaren.JeepBOH.ui.common.IConnectivityView

interface ICreateTrailReviewView : IConnectivityView {
    fun showTrailInfo(trail: Trail)
    fun showUserInfo(user: AuthorizedUser, profile: UserProfile?)
    fun enableSubmission(enable: Boolean)
    fun showCountAgainstMin(count: Int)
    fun showCountAgainstMax(count: Int, aboveMax: Boolean)
    fun exitReview()
}
