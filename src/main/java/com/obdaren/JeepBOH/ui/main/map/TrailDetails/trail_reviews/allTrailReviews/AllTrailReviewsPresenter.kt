/*
 * Loads a trail's reviews page by page from the data manager in the chosen sort order, hands each
 * page to the view, and scrolls once to a requested review. onAttachRouter starts the first fetch.
 * The view asks for later pages through onRequestMoreData. A new sort empties the collected list
 * and starts again at page one. The presenter also handles helpful votes, report menus and the
 * add-review button, and shows guests a dialog that leads to log-in.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_reviews.allTrailReviews

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.RightBarButtons
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_reviews.TrailReviewSort
import com.obdaren.JeepBOH.ui.main.report.menu.ReportUgcContentType
import com.obdaren.JeepBOH.util.UgcReportHelper
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class AllTrailReviewsPresenter(private val dataManager: IDataManager, private val trail: Trail, private val reviewId: Int?) : MvprPresenter<IAllDestinationReviewsView, IMainRouter>(), IAllDestinationReviewsPresenter, IAllTrailReviewsCallback {
    /**
     * Holds every page loaded so far for the current sort. It is searched for the scroll target
     * and tells the error handler whether anything is on screen yet.
     */
    private var currentData = ArrayList<TrailComment>()
    private var currentSort = TrailReviewSort.TOP_REVIEWS
    /**
     * Stays true until the first successful page arrives. clearPrevious is set only by a sort
     * change so that the next page replaces the view's list, and both are reset after showReviews.
     */
    private var shouldScrollToReview: Boolean = true
    private var clearPrevious: Boolean = false

    override fun onAttachRouter(attachedRouter: IMainRouter) {
        super.onAttachRouter(attachedRouter)

        view?.setSortText(currentSort.nameResource)

        if (!dataManager.isNetworkReachable()) {
            view?.limitedConnectivity()
        }

        view?.setCurrentUser(dataManager.getCurrentUser()?.userId)

        getReviews(1, 0)
    }

    private fun getReviews(currentPage: Int, totalPages: Int) {
        // Page 1 is always fetched, which is why the first call can pass 0 total pages. Later
        // pages past the total are skipped: a request for page 4 of 3 returns without a call.
        if (currentPage != 1 && currentPage > totalPages) {
            return
        }

        dataManager.getReviewsForTrail(trail.trailId, currentSort.sortProperty, currentPage, {
            currentData.addAll(it.pagedData)
            val data = it.pagedData.toList()

            // Only scroll on the first load, and only when the requested review is present
            var scrollToPos: Int? = null
            if (shouldScrollToReview) {
                // The index comes from all collected pages, not just the page that arrived, so it
                // counts from the first review loaded under this sort.
                for ((index, comment) in currentData.withIndex()) {
                    if (reviewId != null && comment.commentId == reviewId) {
                        scrollToPos = index
                        break
                    }
                }
            }

            // Passes the next page to request. After page 2 loads, the view gets 3 and later calls
            // onRequestMoreData(3, totalPages).
            view?.showReviews(data, clearPrevious, scrollToPos, currentPage + 1, it.totalPages, this)

            shouldScrollToReview = false
            clearPrevious = false
        }, {
            // A failed later page leaves the reviews already shown and shows no error.
            if (currentData.isEmpty()) {
                view?.showConnectivityError()
            }
        }, {
            view?.limitedConnectivity()
        })
    }

    override fun onPickedNewSort(selection: Int) {
        // An unknown id falls back to TOP_REVIEWS.
        currentSort = TrailReviewSort.entries.find { x -> x.id == selection } ?: TrailReviewSort.TOP_REVIEWS
        view?.setSortText(currentSort.nameResource)
        // The list is cleared before the fetch so that the scroll search and the empty check see
        // only the new sort's data.
        currentData.clear()
        clearPrevious = true
        getReviews(1, 0)
    }

    override fun onRequestMoreData(currentPage: Int, totalPages: Int) {
        getReviews(currentPage, totalPages)
    }

    override fun onProfileClicked(userId: Int) {
        getRouter()?.navigateToUsersProfile(userId)
    }

    override fun onSortClicked() {
        view?.showSort(currentSort)
    }

    override fun onResume() {
        // The add button exists only while the screen is resumed; onPause removes it.
        getRouter()?.showRightBarButton(RightBarButtons.ADD) {
            onCreateReviewClicked()
        }
    }

    override fun onPause() {
        getRouter()?.showRightBarButton(null)
    }

    override fun onTrailReviewFeedback(helpful: Boolean, id: Int) {
        val currentUser = dataManager.getCurrentUser()

        if (currentUser != null) {
            // The first callback does nothing. The second asks the view to refresh that comment.
            dataManager.postReviewUsefulness(id, currentUser.userId, helpful, {

            }, {
                view?.updateCommentById(id)
            })
        } else {
            getRouter()?.showDialogWithCallbacks(DialogType.AppFailure(AppFailureType.GUEST_RATE_REVIEW), {
                getRouter()?.showLogInView()
            })

            // The comment is refreshed right away for guests, whether or not they go on to log in.
            view?.updateCommentById(id)
        }
    }

    override fun onTrailReviewOverflowClicked(id: Int, userId: Int) {
        // The report result is ignored, so the list is not changed after a report.
        UgcReportHelper.showUgcReportOverflowMenu(getRouter(), dataManager, id, userId, ReportUgcContentType.REVIEW) { _, _ -> }
    }

    private fun onCreateReviewClicked() {
        if (dataManager.getCurrentUser() != null) {
            getRouter()?.navigateToCreateTrailReview(trail)
        } else {
            getRouter()?.showDialogWithCallbacks(DialogType.AppFailure(AppFailureType.GUEST_REVIEW), {
                getRouter()?.showLogInView()
            })
        }
    }
}
