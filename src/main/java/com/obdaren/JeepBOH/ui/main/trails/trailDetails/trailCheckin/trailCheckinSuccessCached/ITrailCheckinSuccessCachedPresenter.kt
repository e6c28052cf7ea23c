/*
 * Declares the two events the cached check-in dialog's presenter receives: reminder checkbox
 * changes and the OK click.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailCheckin.trailCheckinSuccessCached

import com.solbelia.internal.mvp.base.IMvpPresenter

interface ITrailCheckinSuccessCachedPresenter : IMvpPresenter<ITrailCheckinSuccessCachedView> {
    fun onNotifyChanged(notify: Boolean)
    fun onOkClicked()
}
