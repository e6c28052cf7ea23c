/*
 * Declares the view contract: the list screen only renders native lands.
 */
package com.obdaren.JeepBOH.ui.main.map.indigenous.list

import com.obdaren.JeepBOH.data.models.NativeLand
import com.solbelia.internal.mvp.base.IMvpView

interface IIndigenousLandsView: IMvpView {

    fun showLands(nativeLands: List<NativeLand>)

}
