/*
 * Called on a tap on an available badge, with its adapter position.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges

interface IAvailableBadgesRecyclerListener {
    fun pressedRequestBadge(position: Int)
}
