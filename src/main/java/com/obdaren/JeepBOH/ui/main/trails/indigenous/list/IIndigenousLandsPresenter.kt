/*
 * Presenter contract that ties the lands list view to the main router and receives the land the
 * user picks.
 */
package com.obdaren.JeepBOH.ui.main.trails.indigenous.list

import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IIndigenousLandsPresenter : IMvprPresenter<IIndigenousLandsView, IMainRouter> {
    fun onNativeLandSelected(nativeLand: NativeLand)
}
