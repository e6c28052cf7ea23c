/*
 * Presents a paged activity feed and handles likes on its items. Each load fetches trails (from
 * cache allowed), then the next activity page. Every page is appended to allData, and the whole
 * accumulated list is re-paired with trails and handed to the view. Like results are written back
 * into allData so that later page loads keep the new counts. Guest users, offline state and
 * request failures each hand the unchanged item back to the view.
 */
package com.obdaren.JeepBOH.ui.main.home.activity

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.ActivityData
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.error.ErrorDialogType
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class ActivityFeedPresenter(private val dataManager: IDataManager) : MvprPresenter<IActivityFeedView, IMainRouter>(), IActivityFeedPresenter {

    var totalPages: Int = 0
    /**
     * Next page to request; it only advances after a page succeeds, so a failed page is requested
     * again on the next call.
     */
    var currentPage: Int = 1
    private var allData: MutableList<ActivityData> = mutableListOf()


    override fun loadActivityData() {
        if (dataManager.isNetworkReachable()) {
            // Page 1 always passes, before totalPages is known; after that, once the last page is
            // loaded (for example page 3 of 3, which makes currentPage 4), further calls do
            // nothing.
            if (currentPage == 1 || currentPage <= totalPages) {
                /**
                 * Trails are loaded first so each activity can be paired with its trail by trail id
                 */
                dataManager.getTrails(
                        onSuccess = { trails ->
                            dataManager.getAllActivity(currentPage, { res ->
                                totalPages = res.totalPages
                                allData.addAll(res.pagedData)
                                // Rebuilds from all pages loaded so far, not just the new one;
                                // activities whose trailId matches no trail are dropped from what
                                // the view sees.
                                val activityDataWithTrails = allData.mapNotNull { activityData ->
                                    trails.firstOrNull { trail ->
                                        trail.trailId == activityData.trailId
                                    }?.let { trail ->
                                        ActivityDataWithTrail(activityData, trail)
                                    }
                                }
                                // The flag is true once the last page has arrived; for example, 3
                                // >= 3 on the final page.
                                view?.setActivityData(activityDataWithTrails, currentPage >= totalPages)
                                currentPage += 1
                            }, {
                                view?.showNetworkErrorView()
                            })
                        },
                        onError = {
                            view?.showNetworkErrorView()
                        },
                        onLimitedConnectivity = {
                            view?.limitedConnectivity()
                        },
                        fromCache = true
                )
            }
        } else {
            // With no network, nothing is fetched and currentPage stays the same.
            view?.limitedConnectivity()
            view?.showNetworkErrorView()
        }
    }

    override fun onActivityFeedItemClicked(activityFeedItem: ActivityDataWithTrail) {
        // Only types 3, 5 and 6 navigate; clicks on any other type are ignored.
        when (activityFeedItem.data.achievementTypeId) {
            3, 5 -> {
                router?.navigateToTrailDetails(activityFeedItem.trail)
            }
            6 -> {
                router?.navigateToPhotos(activityFeedItem.data.trailId)
            }
        }
    }

    override fun onActivityLiked(activityDataWithTrail: ActivityDataWithTrail, isLiked: Boolean) {
        // A null current user means a guest, which is handled by the run block below.
        dataManager.getCurrentUser()?.let {
            if (dataManager.isNetworkReachable()) {
                when (activityDataWithTrail.data.achievementTypeId) {
                    // Each type likes through a different id: achievementId, commentId or mediaId.
                    // If the needed id is null, no request is made and the view is not updated.
                    3 ->
                        dataManager.setCheckinLike(activityDataWithTrail.data.achievementId, isLiked, {
                            onActivityLikedSuccess(activityDataWithTrail, isLiked)
                        }, {
                            // On error, the item is passed back to the view with its original like
                            // state and count.
                            view?.updateActivityDataItem(activityDataWithTrail)
                        }, {
                            view?.limitedConnectivity()
                        })
                    5 -> activityDataWithTrail.data.commentId?.let { commentId ->
                        dataManager.setCommentLike(commentId, isLiked, {
                            onActivityLikedSuccess(activityDataWithTrail, isLiked)
                        }, {
                            view?.updateActivityDataItem(activityDataWithTrail)
                        }, {
                            view?.limitedConnectivity()
                        })
                    }
                    6 -> activityDataWithTrail.data.mediaId?.let { mediaId ->
                        dataManager.setPhotoLike(mediaId, isLiked, {
                            onActivityLikedSuccess(activityDataWithTrail, isLiked)
                        }, {
                            view?.updateActivityDataItem(activityDataWithTrail)
                        }, {
                            view?.limitedConnectivity()
                        })
                    }
                }
            } else {
                // When offline, no request is made; the view gets the item back unchanged and an
                // offline-like dialog is shown.
                view?.limitedConnectivity()
                view?.updateActivityDataItem(activityDataWithTrail)
                router?.showErrorView(ErrorDialogType.OFFLINE_LIKE)
            }
        } ?: run {
            view?.updateActivityDataItem(activityDataWithTrail)
            router?.showErrorView(ErrorDialogType.GUEST_LIKE)
        }
    }

    private fun onActivityLikedSuccess(activity: ActivityDataWithTrail, isLiked: Boolean) {
        // increment or decrement total number of likes displayed
        val newNumLikes = when {
            // The count never goes below zero. An unlike with 0 likes stays at 0, and a like with
            // 4 likes becomes 5.
            !isLiked && activity.data.totalLikes >= 1 ->
                activity.data.totalLikes - 1
            isLiked ->
                activity.data.totalLikes + 1
            else ->
                activity.data.totalLikes
        }
        val data = activity.data.copy(totalLikes = newNumLikes, isLiked = isLiked)
        val trail = activity.copy(data = data)

        // indexOf(null) returns -1 when no entry has this achievementId, and takeIf turns that
        // into null, so nothing is replaced.
        val index = allData.indexOf(allData.find { it.achievementId == trail.data.achievementId }).takeIf { it >= 0 }
        index?.let { allData[it] = trail.data }

        // The view gets the item with the new count and like state.
        view?.updateActivityDataItem(trail)
    }
}
