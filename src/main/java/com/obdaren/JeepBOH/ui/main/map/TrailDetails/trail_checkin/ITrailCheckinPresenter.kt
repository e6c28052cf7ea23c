package com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_checkin

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

/**
 * checkIn takes no trail, so the presenter must already hold the trail to check in to.
 */
interface ITrailCheckinPresenter : IMvprPresenter<ITrailCheckinView, IMainRouter> {

    /**
     * Check in to the trail stored in the Presenter
     */
    fun checkIn()
}
