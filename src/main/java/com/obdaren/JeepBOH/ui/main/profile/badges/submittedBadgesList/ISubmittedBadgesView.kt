/*
 * Lets a presenter hand the view the badges to display along with the listener that should receive
 * row interactions.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.submittedBadgesList

import com.obdaren.JeepBOH.ui.main.profile.badges.ISubmittedBadgesRecyclerListener
import com.obdaren.JeepBOH.ui.main.profile.badges.base.IBaseSubmittedBadgesView
import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeListItemData

interface ISubmittedBadgesView : IBaseSubmittedBadgesView {
    fun setData(badges : List<BadgeListItemData>, iSubmittedBadgesRecyclerListener: ISubmittedBadgesRecyclerListener)
}
