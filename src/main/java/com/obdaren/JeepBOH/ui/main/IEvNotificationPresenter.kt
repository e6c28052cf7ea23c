/*
 * Declares the three button actions that a presenter for the EV notification must handle.
 */
package com.obdaren.JeepBOH.ui.main

import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IEvNotificationPresenter : IMvprPresenter<IEvNotificationView, IMainRouter> {
    fun onUpdateClicked()
    fun onDismissClicked()
    fun onCancelClicked()
}
