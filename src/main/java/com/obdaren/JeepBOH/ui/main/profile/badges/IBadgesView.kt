/*
 * View contract for the badges hub, built on the shared submitted-badges view. The presenter
 * pushes counts, pending state, error text and the submitted and eligible lists, each list with a
 * view-all flag and an optional row listener. The presenter can also ask the view to scroll to the
 * available section.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges

import androidx.annotation.StringRes
import com.obdaren.JeepBOH.ui.main.profile.badges.base.IBaseSubmittedBadgesView
import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeListItemData

interface IBadgesView: IBaseSubmittedBadgesView {
    fun setUserHasPendingCheckins(pending: Boolean)
    fun setBadgesEarnedCount(count: Int)
    fun setBadgesSubmittedCount(count: Int)
    fun setEligibleForSubmissionCount(count: Int)
    fun setSubmittedBadges(badges: List<BadgeListItemData>, showViewAll: Boolean, iSubmittedBadgesRecyclerListener: ISubmittedBadgesRecyclerListener? = null)
    fun setEligibleBadges(badges: List<BadgeListItemData>, showViewAll: Boolean, availableBadgesRecyclerListener: IAvailableBadgesRecyclerListener? = null)
    fun setMyBadgesErrorText(@StringRes error: Int)
    fun scrollToAvailableBadges()
    fun setMyBadges(badges: List<BadgeListItemData>)
}
