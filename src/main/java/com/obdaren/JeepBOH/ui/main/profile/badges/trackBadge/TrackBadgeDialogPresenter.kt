/*
 * Holds the badge item and order status handed over by the dialog, and pushes them to the view
 * once a router is attached. The other handlers either dismiss the view or forward the
 * tracking-URL and support-email actions to the router.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.trackBadge

import com.obdaren.JeepBOH.data.network.models.BadgeOrderStatusResponse
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeListItemData
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class TrackBadgeDialogPresenter(private val badgeListItemData: BadgeListItemData?, private var badgeStatus: BadgeOrderStatusResponse?):
    MvprPresenter<ITrackBadgeView, IMainRouter>(), ITrackBadgePresenter {

    override fun onAttachRouter(attachedRouter: IMainRouter) {
        super.onAttachRouter(attachedRouter)

        // Data is sent on router attach, so the view shows nothing until a router arrives.
        setTrackingStatusInfo()
    }

    override fun onCloseClicked(){
        view?.dismissDialog()
    }

    override fun onDoneClicked() {
        view?.dismissDialog()
    }

    override fun setTrackingStatusInfo() {
        // Both values must be non-null. A missing icon URL becomes an empty string, which the view
        // turns into the placeholder image.
        badgeListItemData?.let { badge->
            badgeStatus?.let {
                this.badgeStatus = it
                view?.setBadgeOrderStatusData(badge.iconUrl ?: "", it, badge.ev)
            }
        }
    }

    override fun onTrackingNumberClicked() {
        // Does nothing when there is no status or no tracking URL.
        badgeStatus?.trackingURL?.let {
            router?.openUrl(it)
        }
    }

    override fun onSupportEmailClicked() {
        router?.sendSupportEmail()
    }
}
