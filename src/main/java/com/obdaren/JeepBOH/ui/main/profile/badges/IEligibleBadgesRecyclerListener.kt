/*
 * Declares the callback a badge list uses to report which row's request-badge action was pressed.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges

interface IEligibleBadgesRecyclerListener {
    fun pressedRequestBadge(position: Int)
}
