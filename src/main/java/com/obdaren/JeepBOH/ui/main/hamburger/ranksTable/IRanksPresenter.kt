/*
 * Declares the presenter contract for the ranks table, bound to IRanksView and IMainRouter.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.ranksTable

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IRanksPresenter : IMvprPresenter<IRanksView, IMainRouter> {

    fun onViewReady()

}
