/*
 * View contract for the available-badges list: a connectivity-aware view that receives the badge
 * items together with the listener that its list adapter is given.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.availablebadgeslist

import com.obdaren.JeepBOH.ui.common.IConnectivityView
import com.obdaren.JeepBOH.ui.main.profile.badges.IAvailableBadgesRecyclerListener
import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeListItemData

interface IAvailableBadgesListView : IConnectivityView {
    fun setAvailableBadges(
        availableBadges: List<BadgeListItemData>,
        availableBadgesRecyclerListener: IAvailableBadgesRecyclerListener
    )
}
