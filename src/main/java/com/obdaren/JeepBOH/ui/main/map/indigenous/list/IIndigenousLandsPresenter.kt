/*
 * Declares the presenter contract for the native land list, adding one selection handler to the
 * base presenter.
 */
package com.obdaren.JeepBOH.ui.main.map.indigenous.list

import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IIndigenousLandsPresenter: IMvprPresenter<IIndigenousLandsView, IMainRouter> {

    fun onNativeLandSelected(nativeLand: NativeLand)

}
