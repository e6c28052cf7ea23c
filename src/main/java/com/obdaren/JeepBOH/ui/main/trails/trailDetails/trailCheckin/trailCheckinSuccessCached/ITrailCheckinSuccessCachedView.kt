/*
 * Declares what a cached check-in presenter can ask its dialog to do: pick a message, set a
 * reminder alarm, or close.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailCheckin.trailCheckinSuccessCached

import com.solbelia.internal.mvp.base.IMvpView

interface ITrailCheckinSuccessCachedView : IMvpView {
    fun setLocalReminder(timeInMillis: Long, trailId: Int)
    fun showErrorCodeView(code: String)
    fun showConnectivityView(code: String?)
    fun dismissView()
}
