/*
 * View contract the presenter drives: closing the dialog and showing the badge image, the order
 * steps and the EV flag.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.trackBadge

import com.obdaren.JeepBOH.data.network.models.BadgeOrderStatusResponse
import com.solbelia.internal.mvp.base.IMvpView

interface ITrackBadgeView: IMvpView {

    fun dismissDialog()

    fun setBadgeOrderStatusData(badgeImgUrl: String, badgeOrderStatusData: BadgeOrderStatusResponse, isEV: Boolean)
}
