/*
 * Declares the events a hard-badge success presenter handles: selecting a badge page,
 * remind-me-later, share and requesting the hard badge. IMainRouter is its router type.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailCheckin.trailCheckinSuccessHardBadge

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

/**
 * Presenter for badge success screen, for hard badge.
 */
interface ITrailCheckinSuccessHardBadgePresenter : IMvprPresenter<ITrailCheckinSuccessHardBadgeView, IMainRouter> {
    fun onBadgeIndexSelected(index: Int)
    fun onRemindMeLaterClicked()
    fun onShareClicked()
    fun onRequestHardBadgeClicked()
}
