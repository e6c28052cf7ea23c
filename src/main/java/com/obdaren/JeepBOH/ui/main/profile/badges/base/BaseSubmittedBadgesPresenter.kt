/*
 * Handles a tap on a submitted badge's track action by showing a loading spinner through the
 * router and then asking the data manager for that badge's order status, using the signed-in
 * user's id and the badge id. On success the router shows a status dialog with the badge item and
 * the response. On failure, with no signed-in user, or with no badge at the tapped position, the
 * view shows its order-status error. Subclasses supply the list that positions index into.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.base

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.persistentStore.entities.BadgeType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeListItemData
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

import java.util.ArrayList

abstract class BaseSubmittedBadgesPresenter<V : IBaseSubmittedBadgesView, R : IMainRouter>(
    private val dataManager: IDataManager
) : MvprPresenter<V, R>() {

    companion object {
        /**
         * Passed as the minimum to hideLoadingAfterMinimum in each outcome of pressedTrack.
         */
        private const val MINIMUM_SPINNER_DISPLAY_TIME_IN_MILLISECONDS = 1000
    }

    /**
     * pressedTrack reads the badge at a tapped position from this list, so subclasses must keep it
     * in the same order as the rows shown.
     */
    abstract var submittedBadges: ArrayList<BadgeListItemData>

    /**
     * getOrNull turns an out-of-range position into the error path; with three badges, position 5
     * shows the error.
     */
    fun pressedTrack(position: Int) {
        router?.showLoading()
        dataManager.getCurrentUser()?.let { user ->
            submittedBadges.getOrNull(position)?.let {
                // Event and trail badges use separate data-manager status requests with the same
                // arguments and callbacks.
                when(it.type) {
                    BadgeType.EVENT -> {
                        dataManager.getUserBadgeOrderStatusForEvents(user.userId,
                            submittedBadges[position].id,
                            { badgeOrderStatusResponse ->

                            router?.hideLoadingAfterMinimum(MINIMUM_SPINNER_DISPLAY_TIME_IN_MILLISECONDS)
                                router?.showBadgeStatusDialog(submittedBadges[position], badgeOrderStatusResponse)
                            },
                            {
                                router?.hideLoadingAfterMinimum(MINIMUM_SPINNER_DISPLAY_TIME_IN_MILLISECONDS)
                                view?.showBadgeOrderStatusUnavailableError()
                            })
                    }
                    BadgeType.TRAIL -> {
                        dataManager.getUserBadgeOrderStatus(
                            user.userId,
                            submittedBadges[position].id,
                            { badgeOrderStatusResponse ->

                                router?.hideLoadingAfterMinimum(MINIMUM_SPINNER_DISPLAY_TIME_IN_MILLISECONDS)
                                router?.showBadgeStatusDialog(submittedBadges[position], badgeOrderStatusResponse)
                            },
                            {
                                router?.hideLoadingAfterMinimum(MINIMUM_SPINNER_DISPLAY_TIME_IN_MILLISECONDS)
                                view?.showBadgeOrderStatusUnavailableError()
                            })
                    }
                }
                // Once a request has started, the result arrives through its callbacks, so this
                // return skips the fallback error below.
                return
            }
        }

        // No signed-in user or no badge at this position
        router?.hideLoadingAfterMinimum(MINIMUM_SPINNER_DISPLAY_TIME_IN_MILLISECONDS)
        view?.showBadgeOrderStatusUnavailableError()
    }
}
