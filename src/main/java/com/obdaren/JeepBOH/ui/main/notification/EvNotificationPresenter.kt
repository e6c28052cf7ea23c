/*
 * Handles the EV notification buttons: each one records the notification state through the data
 * manager and closes the view. Update first navigates to vehicle editing.
 */
package com.obdaren.JeepBOH.ui.main.notification

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.ui.main.IEvNotificationPresenter
import com.obdaren.JeepBOH.ui.main.IEvNotificationView
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class EvNotificationPresenter(private val dataManager: IDataManager) : MvprPresenter<IEvNotificationView, IMainRouter>(),
    IEvNotificationPresenter {
    override fun onUpdateClicked() {
        // Navigation is requested before the view closes, and it is skipped when no router is
        // attached.
        router?.navigateToEditVehicle()

        buttonClicked()
    }

    override fun onDismissClicked() {
        buttonClicked()
    }

    override fun onCancelClicked() {
        buttonClicked()
    }

    private fun buttonClicked() {
        dataManager.setHasNotSeenEvNotification()
        view?.dismissNotification()
    }
}
