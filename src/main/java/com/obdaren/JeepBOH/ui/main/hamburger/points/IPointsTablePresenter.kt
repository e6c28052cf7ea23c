/*
 * Presenter contract for the points table, where readiness of the view starts the load.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.points

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IPointsTablePresenter : IMvprPresenter<IPointsTableView, IMainRouter> {

    fun onViewReady()
}
