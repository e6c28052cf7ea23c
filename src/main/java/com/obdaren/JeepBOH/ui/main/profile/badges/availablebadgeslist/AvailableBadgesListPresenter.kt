/*
 * Holds the badge list for the available-badges screen and pushes it to the view when the view is
 * attached. A request on a list position becomes navigation to the badge request screen, or an
 * offline failure view when there is no network.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.availablebadgeslist

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.persistentStore.entities.BadgeType
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.profile.badges.IAvailableBadgesRecyclerListener
import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeListItemData
import com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.BadgeRequestType
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class AvailableBadgesListPresenter(
    val dataManager: IDataManager,
    var availableBadges: ArrayList<BadgeListItemData>
) : MvprPresenter<
        IAvailableBadgesListView,
        IMainRouter>(),
    IAvailableBadgesListPresenter,
    IAvailableBadgesRecyclerListener {

    override fun onAttachView(attachedView: IAvailableBadgesListView) {
        super.onAttachView(attachedView)

        // Passes itself as the recycler listener, so the view's list callbacks come back to
        // pressedRequestBadge.
        attachedView.setAvailableBadges(availableBadges, this)
    }

    override fun pressedRequestBadge(position: Int) {
        // The network is checked first; when offline, no lookup happens and BADGE_REQUEST_OFFLINE
        // is shown.
        if (dataManager.isNetworkReachable()) {
            // An out-of-range position is ignored through getOrNull. TRAIL badges map to
            // BadgeRequestType.TRAIL, and any other BadgeType maps to EVENT.
            availableBadges.getOrNull(position)?.also { availableBadge ->
                router?.navigateToRequestBadge(
                    availableBadge.id,
                    if (availableBadge.type == BadgeType.TRAIL) BadgeRequestType.TRAIL else BadgeRequestType.EVENT
                )
            }
        } else {
            router?.showFailureView(AppFailureType.BADGE_REQUEST_OFFLINE)
        }
    }
}
