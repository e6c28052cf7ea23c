/*
 * Loads a trail's comments one page at a time through the data manager, keeps every loaded comment
 * in trailComments and hands each page to the view. It also handles likes, the report menu, adding
 * a comment and opening a user's profile through the router. currentPage starts at 1 and moves on
 * only after a non-empty page loads, so each userRequestedData call asks for the next page.
 * totalPages comes from the latest non-empty response and tells the view whether the list has
 * ended.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailComments

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.report.menu.ReportUgcContentType
import com.obdaren.JeepBOH.util.UgcReportHelper
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class TrailCommentsPresenter(private val dataManager: IDataManager, private val trailId: Int) : MvprPresenter<ITrailCommentsView, IMainRouter>(), ITrailCommentsPresenter {

    /**
     * Holds the comments of every loaded page in load order; onAttachRouter replays them and like
     * updates replace entries by id.
     */
    internal var trailComments = mutableListOf<TrailComment>()
    private var totalPages: Int? = null
    /**
     * Page to request next: after pages 1 and 2 have loaded it is 3.
     */
    private var currentPage = 1

    /**
     * The replay sends everything as page 1 and marks the list ended once currentPage has passed
     * totalPages: with totalPages 2 and currentPage 3 no pages remain, and before any load
     * totalPages counts as 0.
     */
    override fun onAttachRouter(router: IMainRouter) {
        super.onAttachRouter(router)

        view?.setCurrentUser(dataManager.getCurrentUser()?.userId)
        // setCurrentUser gives the view a new, empty list, so it gets the comments loaded so far.
        if (trailComments.isNotEmpty()) view?.addComments(trailComments.toList(), 1, currentPage > (totalPages ?: 0))
    }

    override fun onLikeButtonClicked(commentId: Int, isLiked: Boolean, completionCallback: () -> Unit) {
        // A commentId that is not in trailComments is ignored.
        trailComments.firstOrNull { it.commentId == commentId }?.let { comment ->

            dataManager.getCurrentUser()?.let {
                if (dataManager.isNetworkReachable()) {
                    dataManager.setCommentLike(comment.commentId, isLiked, onSuccess = {
                        var totalLikes = if (isLiked) {
                            comment.totalLikes + 1
                        } else {
                            // The count never goes below zero: 0 stays 0, and 3 becomes 2.
                            if (comment.totalLikes < 1) comment.totalLikes else comment.totalLikes - 1
                        }

                        val updatedComment = comment.copy(totalLikes = totalLikes, hasUserLiked = isLiked)
                        val index = trailComments.indexOfFirst { it.commentId == comment.commentId }
                        if (index >= 0) {
                            // The index is found again when the response arrives, and the write is
                            // skipped if the comment is no longer in the list.
                            trailComments[index] = updatedComment
                        }
                        view?.updateComment(updatedComment)

                        completionCallback()
                    }, onError = {
                        view?.updateComment(comment)
                        completionCallback()
                    }, onLimitedConnectivity = { view?.limitedConnectivity() })
                } else {
                    // Offline, no request is sent; the view gets the stored, unchanged comment
                    // back before the failure view opens.
                    view?.limitedConnectivity()
                    view?.updateComment(comment)
                    completionCallback()
                    getRouter()?.showFailureView(AppFailureType.OFFLINE_LIKE)
                }
            } ?: run {
                // Guests send no request; the view is reset, then a dialog whose primary button
                // opens the login view.
                view?.updateComment(comment)
                completionCallback()
                getRouter()?.showDialogWithCallbacks(DialogType.AppFailure(AppFailureType.GUEST_LIKE), primaryCallback = {
                    getRouter()?.showLogInView()
                })
            }
        }
    }

    override fun onOverflowPressed(userId: Int, commentId: Int) {
        // The result callback of the report menu does nothing here.
        UgcReportHelper.showUgcReportOverflowMenu(router = getRouter(), dataManager = dataManager, contentId = commentId, userId = userId, type = ReportUgcContentType.COMMENT) { _, _ -> }
    }

    override fun userRequestedData() {
        fetchComments()
    }

    override fun addCommentPressed() {
        // Only a signed-in user reaches the add-comment screen.
        if (dataManager.getCurrentUser() != null) {
            getRouter()?.presentAddComment(trailId)
        } else {
            getRouter()?.showFailureView(AppFailureType.GUEST_COMMENT)
        }
    }

    override fun onUserProfileSelected(userId: Int) {
        getRouter()?.navigateToUsersProfile(userId)
    }

    private fun fetchComments() {
        dataManager.getCommentsForTrail(trailId, currentPage, onSuccess = { returnedPagedComments ->
            if (returnedPagedComments.totalCount == 0) {
                // An empty result leaves currentPage and totalPages as they were.
                view?.showEmptyCommentsList()
            } else {
                totalPages = returnedPagedComments.totalPages
                trailComments.addAll(returnedPagedComments.pagedData)
                // The last-page flag is true when the loaded page equals totalPages, for example
                // page 3 of 3.
                view?.addComments(returnedPagedComments.pagedData, currentPage, currentPage == totalPages)
                // This runs after addComments, so the view gets the number of the page just
                // loaded.
                currentPage++
            }
        }, onError = {
            // The view stops loading either way. A failed first page shows the empty state; a
            // failed later page keeps the rows shown and ends the list, as an empty page would
            // make the pager ask again at once.
            if (trailComments.isEmpty()) view?.addComments(null, currentPage, false)
            else view?.addComments(listOf(), currentPage, true)
        })
    }
}
