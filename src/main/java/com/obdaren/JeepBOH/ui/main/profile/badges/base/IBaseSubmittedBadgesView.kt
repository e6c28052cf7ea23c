package com.obdaren.JeepBOH.ui.main.profile.badges.base

import com.obdaren.JeepBOH.ui.common.IConnectivityView

/**
 * The API for Views that display Submitted Badges orders.
 */
interface IBaseSubmittedBadgesView : IConnectivityView {

    /**
     * Called when the status lookup fails, or when no user or badge is found.
     */
    fun showBadgeOrderStatusUnavailableError()
}
