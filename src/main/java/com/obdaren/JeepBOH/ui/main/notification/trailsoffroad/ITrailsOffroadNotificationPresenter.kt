/*
 * Presenter contract for the notification's two buttons, with the main router attached as its
 * router.
 */
package com.obdaren.JeepBOH.ui.main.notification.trailsoffroad

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface ITrailsOffroadNotificationPresenter :
    IMvprPresenter<ITrailsOffroadNotificationFragment, IMainRouter> {

    fun didSelectPrimaryButton()

    fun onDismissClicked()
}
