/*
 * View contract that lets the presenter close the notification.
 */
package com.obdaren.JeepBOH.ui.main.notification.trailsoffroad

import com.solbelia.internal.mvp.base.IMvpView

interface ITrailsOffroadNotificationFragment : IMvpView {
    /**
     * Close view
     */
    fun closeView()
}
