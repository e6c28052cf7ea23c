/*
 * Presenter contract for the badge tracking dialog: close, done, tracking-link and support-email
 * taps, plus pushing the status info to the view.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.trackBadge

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface ITrackBadgePresenter: IMvprPresenter<ITrackBadgeView, IMainRouter> {

    fun onCloseClicked()

    fun onDoneClicked()

    fun setTrackingStatusInfo()

    fun onTrackingNumberClicked()

    fun onSupportEmailClicked()
}
