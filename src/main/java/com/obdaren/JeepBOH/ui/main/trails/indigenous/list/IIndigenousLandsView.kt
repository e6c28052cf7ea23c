/*
 * View contract the presenter calls to pass the lands to display, which may be empty.
 */
package com.obdaren.JeepBOH.ui.main.trails.indigenous.list

import com.obdaren.JeepBOH.data.models.NativeLand
import com.solbelia.internal.mvp.base.IMvpView

interface IIndigenousLandsView : IMvpView {
    fun showLands(nativeLands: List<NativeLand>)
}
