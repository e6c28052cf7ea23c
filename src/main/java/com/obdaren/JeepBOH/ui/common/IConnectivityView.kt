/*
 * Contract for views that expose an optional banner binding and react to limited connectivity.
 */
package com.obdaren.JeepBOH.ui.common

import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.solbelia.internal.mvp.base.IMvpView

interface IConnectivityView : IMvpView {
    val limitedConnectivityBinding: ComponentNoConnectivityBinding?
    fun limitedConnectivity()
}
