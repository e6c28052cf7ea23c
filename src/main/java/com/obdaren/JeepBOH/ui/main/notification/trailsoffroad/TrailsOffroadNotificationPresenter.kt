/*
 * Handles the notification's two buttons. The primary button asks the router to open the Trails
 * and Offroad app or webpage and then closes the view. Dismiss only closes it.
 */
package com.obdaren.JeepBOH.ui.main.notification.trailsoffroad

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class TrailsOffroadNotificationPresenter(
    val dataManager: IDataManager
) : MvprPresenter<ITrailsOffroadNotificationFragment, IMainRouter>(), ITrailsOffroadNotificationPresenter {

    override fun didSelectPrimaryButton() {
        // Open the Trails and Offroad app or webpage
        router?.openTrailsOffroadAppOrWebpage()
        // Closing happens even if no router is attached.
        view?.closeView()
    }

    override fun onDismissClicked() {
        // Hide this view
        view?.closeView()
    }
}
