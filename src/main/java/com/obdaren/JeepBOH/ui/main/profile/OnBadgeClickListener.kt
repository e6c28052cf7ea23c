/*
 * Callback that ProfileBadgesRecyclerAdapter invokes with the tapped badge's item data.
 */
package com.obdaren.JeepBOH.ui.main.profile

import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeListItemData

interface OnBadgeClickListener {
    fun onBadgeClick(badge: BadgeListItemData)
}
