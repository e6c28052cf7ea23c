/*
 * Declares the single call a presenter uses to close the EV notification.
 */
package com.obdaren.JeepBOH.ui.main

import com.solbelia.internal.mvp.base.IMvpView

interface IEvNotificationView : IMvpView {
    fun dismissNotification()
}
