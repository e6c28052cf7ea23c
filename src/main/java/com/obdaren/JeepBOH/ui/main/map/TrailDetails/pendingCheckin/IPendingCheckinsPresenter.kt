/*
 * Presenter contract for the pending check-ins screen, whose only screen event is a resubmit
 * click.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.pendingCheckin

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IPendingCheckinsPresenter : IMvprPresenter<IPendingCheckinsView, IMainRouter> {
    fun onResubmitClicked()
}
