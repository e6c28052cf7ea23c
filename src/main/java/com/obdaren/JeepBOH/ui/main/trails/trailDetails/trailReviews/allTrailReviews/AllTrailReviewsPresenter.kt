/*
 * Loads a trail's reviews page by page from the data manager, pushes each page to the view, and
 * handles sort changes, votes, report menus and the add-review bar button. Attaching the router
 * starts the first load. The view then asks for later pages through onRequestMoreData, passing
 * back the page and total it was given. Picking a sort empties the collected list and marks the
 * next delivery as a replacement.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailReviews.allTrailReviews

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.RightBarButtons
import com.obdaren.JeepBOH.ui.main.report.menu.ReportUgcContentType
import com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailReviews.TrailReviewSort
import com.obdaren.JeepBOH.util.UgcReportHelper
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class AllTrailReviewsPresenter(
    private val dataManager: IDataManager,
    private val trail: Trail,
    private val reviewId: Int?
) : MvprPresenter<IAllTrailReviewsView, IMainRouter>(), IAllTrailReviewsPresenter, IAllTrailReviewsCallback {

    private var currentSort = TrailReviewSort.TOP_REVIEWS
    /**
     * Holds every review received since the last sort change. It is used to find the requested
     * review and to tell whether anything has loaded.
     */
    private var currentData = mutableListOf<TrailComment>()
    private var clearPrevious = false
    /**
     * Stays true until the first successful page, so only that page is searched for reviewId.
     */
    private var shouldScrollToReview = true

    override fun onAttachRouter(attachedRouter: IMainRouter) {
        super.onAttachRouter(attachedRouter)
        view?.setSortText(currentSort.nameResource)
        if (!dataManager.isNetworkReachable()) view?.limitedConnectivity()
        view?.setCurrentUser(dataManager.getCurrentUser()?.userId)
        getReviews(1, 0)
    }

    private fun getReviews(currentPage: Int, totalPages: Int) {
        // The first page is always loaded; later pages only while they exist
        if (currentPage != 1 && currentPage > totalPages) {
            return
        }

        dataManager.getReviewsForTrail(trail.trailId, currentSort.sortProperty, currentPage, {
            currentData.addAll(it.pagedData)

            // Searches the whole collected list. If reviewId 42 is fourth on the first page, the
            // result is 3. A null reviewId or no match yields -1, which becomes null below.
            val newReviewScrollValue = if (shouldScrollToReview) {
                currentData.indexOfFirst { comment -> reviewId?.let { reviewId -> comment.commentId == reviewId } ?: false }
            } else null

            val validScrollIndex = if (newReviewScrollValue != null && newReviewScrollValue != -1) {
                newReviewScrollValue
            } else null

            // Passes currentPage + 1 as the next page the view should request. The flags are reset
            // only after a success, so a failed load leaves them set for the next attempt.
            view?.showReviews(it.pagedData.toList(), clearPrevious, validScrollIndex, currentPage + 1, it.totalPages, this)
            shouldScrollToReview = false
            clearPrevious = false
        }, {
            // The error appears only when nothing has loaded yet; a failed later page keeps the
            // reviews already shown.
            if (currentData.isEmpty()) {
                view?.showConnectivityError()
            }
        }, {
            view?.limitedConnectivity()
        })
    }

    override fun onPickedNewSort(selection: Int) {
        // An unknown id falls back to top reviews.
        currentSort = TrailReviewSort.values().firstOrNull { it.id == selection } ?: TrailReviewSort.TOP_REVIEWS
        view?.setSortText(currentSort.nameResource)
        currentData.clear()
        clearPrevious = true
        getReviews(1, 0)
    }

    private fun onCreateReviewClicked() {
        dataManager.getCurrentUser()?.run {
            router?.navigateToCreateTrailReview(trail)
        } ?: run {
            router?.showDialogWithCallbacks(DialogType.AppFailure(AppFailureType.GUEST_REVIEW),
                { router?.showLogInView() })
        }
    }

    override fun onRequestMoreData(currentPage: Int, totalPages: Int) {
        getReviews(currentPage, totalPages)
    }

    override fun onProfileClicked(userId: Int) {
        router?.navigateToUsersProfile(userId)
    }

    override fun onSortClicked() {
        view?.showSort(currentSort)
    }

    /**
     * The add button exists only while the screen is resumed; onPause removes it.
     */
    override fun onResume() {
        router?.showRightBarButton(RightBarButtons.ADD) { onCreateReviewClicked() }
    }

    override fun onPause() {
        router?.showRightBarButton(null)
    }

    /**
     * A guest gets a log-in prompt instead of a vote, and the row is refreshed at once. A
     * signed-in vote refreshes the row only through the second callback.
     */
    override fun onTrailReviewFeedback(helpful: Boolean, id: Int) {
        val currentUser = dataManager.getCurrentUser()
        if (currentUser != null) {
            dataManager.postReviewUsefulness(id, currentUser.userId, helpful, {}, { view?.updateCommentById(id) })
        } else {
            router?.showDialogWithCallbacks(DialogType.AppFailure(AppFailureType.GUEST_RATE_REVIEW),
                { router?.showLogInView() })
            view?.updateCommentById(id)
        }
    }

    override fun onTrailReviewOverflowClicked(id: Int, userId: Int) {
        UgcReportHelper.showUgcReportOverflowMenu(router, dataManager, id, userId, ReportUgcContentType.REVIEW) { _, _ -> }
    }

}
