/*
 * Supplies the check-in success dialog with data derived from the trail list and handles its
 * clicks. When the router attaches, it requests achievement types to work out points, then sends
 * the badge images and the EV flag. The page index the view reports chooses which trail the
 * request and share actions use.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailCheckin.trailCheckinSuccessHardBadge

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.social.ShareContentType
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class TrailCheckinSuccessHardBadgePresenter(private val dataManager: IDataManager,
                                            private val trails: ArrayList<Trail>)
    : MvprPresenter<ITrailCheckinSuccessHardBadgeView, IMainRouter>(), ITrailCheckinSuccessHardBadgePresenter {

    companion object {
        // Points per check-in used when the "check-in" achievement type is unavailable
        private const val DEFAULT_POINTS = 200
    }

    /**
     * Stays 0 when only one badge is shown, because no pager reports page changes in that case.
     */
    private var currentBadgeIndex = 0

    override fun onAttachRouter(router: IMainRouter) {
        super.onAttachRouter(router)
        // Points are the "check-in" type's value times the trail count, so three trails with no
        // such type give 3 × 200 = 600. The failure handler applies the same default.
        dataManager.getAchievementTypes({
            (it.firstOrNull { it.title == "check-in" }?.points
                    ?: DEFAULT_POINTS)
                    .let { points ->
                        view?.setBadgeCountAndPoints(badgeCount = trails.size, points = trails.size * points)
                    }
        }, {
            view?.setBadgeCountAndPoints(badgeCount = trails.size, points = trails.size * DEFAULT_POINTS)
        })
        view?.setBadges(trails.map { it.badgeImageUrl })
        view?.applyEvRibbon(dataManager.getEvFlag())
    }

    override fun onRemindMeLaterClicked() {
        view?.finishDialogFragment()
    }

    override fun onBadgeIndexSelected(index: Int) {
        currentBadgeIndex = index
    }

    override fun onRequestHardBadgeClicked() {
        // Finishing first runs the dialog's success callback and dismisses it before navigation
        // starts.
        view?.finishDialogFragment()
        getRouter()?.navigateToRequestBadge(trails[currentBadgeIndex].trailId)
    }

    override fun onShareClicked() {
        getRouter()?.presentShareBadgeDialog(trails[currentBadgeIndex].badgeIconUrl, trails[currentBadgeIndex].title, contentType = ShareContentType.BADGE)
    }
}
