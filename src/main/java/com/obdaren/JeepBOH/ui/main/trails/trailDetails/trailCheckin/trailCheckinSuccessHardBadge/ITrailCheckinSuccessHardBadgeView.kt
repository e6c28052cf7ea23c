/*
 * Declares what the hard-badge success view must do: close its dialog, show the badge count and
 * points, set the badge list, and apply or remove the Ev ribbon.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailCheckin.trailCheckinSuccessHardBadge

import com.solbelia.internal.mvp.base.IMvpView

/**
 * View for hard badge success screen
 */
interface ITrailCheckinSuccessHardBadgeView : IMvpView {
    fun finishDialogFragment()
    fun setBadgeCountAndPoints(badgeCount: Int, points: Int)
    fun setBadges(badges: List<String>)
    fun applyEvRibbon(isEv: Boolean)
}
