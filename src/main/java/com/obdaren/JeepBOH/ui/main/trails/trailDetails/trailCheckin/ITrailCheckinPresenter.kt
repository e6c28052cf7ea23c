/*
 * Presenter contract for the check-in screen: the view reports map readiness and asks to check in.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailCheckin

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface ITrailCheckinPresenter : IMvprPresenter<ITrailCheckinView, IMainRouter> {
    fun onMapReady()
    fun checkIn()
}
