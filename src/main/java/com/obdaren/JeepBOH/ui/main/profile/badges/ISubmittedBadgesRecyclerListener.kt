/*
 * Called on a tap on a submitted badge, with its adapter position.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges

interface ISubmittedBadgesRecyclerListener {
    fun pressedTrack(position: Int)
}
