/*
 * Pages through a user's activity feed and pushes it to the view, pairing each entry with its
 * trail. Each onDataRequested call fetches page currentPage and appends it to allData, then
 * fetches the trails and maps the whole accumulated list to ActivityPacket values, dropping
 * entries with no matching trail. currentPage moves on only after both fetches succeed, so a
 * failed request is retried on the same page.
 */
package com.obdaren.JeepBOH.ui.main.profile.activity

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.ActivityData
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.social.ShareContentType
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class ViewAllActivityPresenter(
        private val dataManager: IDataManager,
        private val userId: Int,
        private val isMyActivity: Boolean): MvprPresenter<IActivityView, IMainRouter>(),
        IActivityPresenter {

    private var currentPage = 1
    private var totalPages: Int = 0
    private var allData: MutableList<ActivityData> = mutableListOf()

    /**
     * The title is set only if a view is already attached when the router arrives.
     */
    override fun onAttachRouter(attachedRouter: IMainRouter) {
        super.onAttachRouter(attachedRouter)
        view?.apply {
            val title = if (isMyActivity) R.string.my_activity_caps
            else R.string.activity_caps
            setTitle(title)
        }
    }

    override fun onDataRequested() {
        // The currentPage == 1 check lets the first request run while totalPages is still 0. With
        // totalPages = 3, pages 1 to 3 load, then currentPage becomes 4 and further calls do
        // nothing.
        if (currentPage == 1 || currentPage <= totalPages) {
            dataManager.getActivityForUser(userId, currentPage, { result ->
                totalPages = result.totalPages
                // This records where the page starts, so the page can be removed if the trails
                // fetch fails.
                val previousSize = allData.size
                allData.addAll(result.pagedData)

                dataManager.getTrails({ trailsData ->
                    val data: List<ActivityPacket> = allData.map {
                        val trail = trailsData.find { trail -> trail.trailId == it.trailId }
                        trail?.let { trailContact -> ActivityPacket(it.description(trailContact.title),
                                it.date,
                                it.activityDrawableRes ?: 0,
                                it.achievementTypeId,
                                trailContact)
                        }
                    }.filterNotNull()

                    // This is checked before the increment: currentPage 3 with totalPages 3 marks
                    // the last page.
                    view?.setActivityData(data,
                            currentPage >= totalPages,
                            isMyActivity.not())
                    view?.showLoading(false)
                    currentPage += 1
                }, {
                    // Only this page's entries are removed, so a retry does not add them twice.
                    allData.subList(previousSize, allData.size).clear()
                    view?.showLoading(false)
                })
            }, {
                view?.showLoading(false)
            }, {
                view?.limitedConnectivity()
            })
        }
    }

    override fun onActivityFeedItemClicked(activityFeedItem: ActivityPacket) {
        // Type ids other than 3, 5, 6 and 7 do nothing on click.
        when (activityFeedItem.typeId) {
            6 -> router?.navigateToPhotos(activityFeedItem.trail.trailId)
            3,
            5,
            7 -> router?.navigateToTrailDetails(activityFeedItem.trail)
        }
    }

    /**
     * The trail's badge is shared whatever the item's typeId.
     */
    override fun onActivityFeedItemShareClicked(activityFeedItem: ActivityPacket) {
        // Share badge
        router?.presentShareBadgeDialog(activityFeedItem.trail.badgeIconUrl, activityFeedItem.trail.title, contentType = ShareContentType.BADGE)
    }
}
