/*
 * Loads one trail's comments page by page and handles likes, reports, adding comments and profile
 * taps. fetchComments requests the page in currentPage, appends the results to trailComments,
 * tells the view whether that page was the last one, then advances currentPage; userRequestedData
 * is what starts each load. The cached list lets onAttachRouter replay every loaded comment to a
 * new view, and a successful like writes an updated copy back into that cache. Guests and offline
 * users see the unchanged comment restored, plus a failure view or a log-in dialog.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.comments

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.report.menu.ReportUgcContentType
import com.obdaren.JeepBOH.util.UgcReportHelper
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class TrailCommentsPresenter(
        private val dataManager: IDataManager, private val trailId: Int)
  : MvprPresenter<ITrailCommentsView, IMainRouter>(), ITrailCommentsPresenter
{
  // The next page to request, starting at 1. totalPages stays null until a non-empty page arrives,
  // so the replay in onAttachRouter compares against 0 until then.
  private var currentPage: Int = 1
  private var totalPages: Int? = null

  private val trailComments = mutableListOf<TrailComment>()

  override fun onAttachRouter(attachedRouter: IMainRouter)
  {
    super.onAttachRouter(attachedRouter)
    view?.setCurrentUser(dataManager.getCurrentUser()?.userId)
    // setCurrentUser gives the view a new, empty list, so it gets the comments loaded so far.
    if (trailComments.isNotEmpty()) view?.addComments(trailComments.toList(), 1, currentPage > (totalPages ?: 0))
  }

  override fun onLikeButtonClicked(commentId: Int, isLiked: Boolean, completionCallback: () -> Unit)
  {
    // A click on a comment that is not in the cache is ignored, and completionCallback is not
    // called.
    val comment = trailComments.firstOrNull { it.commentId == commentId } ?: return

    dataManager.getCurrentUser()?.let {
      if (dataManager.isNetworkReachable())
      {
        // On success the count moves one step toward the new state and never drops below zero: 3
        // likes with isLiked false gives 2, and 0 stays 0.
        dataManager.setCommentLike(comment.commentId, isLiked, {
          val likes = comment.totalLikes
          val newComment = comment.copy(
            totalLikes = when
            {
              isLiked -> likes + 1
              likes >= 1 -> likes - 1
              else -> likes
            },
            hasUserLiked = isLiked)

          // The cached entry is replaced so that a later replay in onAttachRouter shows the new
          // count and like state.
          val index = trailComments.indexOfFirst { it.commentId == comment.commentId }
          if (index >= 0) trailComments[index] = newComment

          view?.updateComment(newComment)
          completionCallback()
        }, {
          // On failure the view is reset to the comment as it was before the tap.
          view?.updateComment(comment)
          completionCallback()
        }, {
          view?.limitedConnectivity()
        })
        // The explicit Unit makes this branch non-null, so the guest branch after ?: does not also
        // run.
        Unit
      }
      else
      {
        view?.limitedConnectivity()
        view?.updateComment(comment)
        completionCallback()

        router?.showFailureView(AppFailureType.OFFLINE_LIKE)
      }
    } ?: run {
      // No signed-in user: the view is reverted and the dialog's callback opens log-in.
      view?.updateComment(comment)
      completionCallback()

      router?.showDialogWithCallbacks(
        DialogType.AppFailure(AppFailureType.GUEST_LIKE),
        { router?.showLogInView() })
    }
  }

  override fun onOverflowPressed(userId: Int, commentId: Int)
  {
    // The report callback's arguments are not used.
    UgcReportHelper.showUgcReportOverflowMenu(
      router,
      dataManager,
      commentId,
      userId,
      ReportUgcContentType.COMMENT,
      callback = { _, _ -> })
  }

  override fun userRequestedData() = fetchComments()

  override fun addCommentPressed()
  {
    if (dataManager.getCurrentUser() != null)
    {
      router?.presentAddComment(trailId)
    }
    else
    {
      router?.showFailureView(AppFailureType.GUEST_COMMENT)
    }
  }

  override fun onUserProfileSelected(userId: Int)
  {
    router?.navigateToUsersProfile(userId)
  }

  // A total count of zero shows the empty state and leaves currentPage unchanged. Otherwise, with
  // totalPages 3 and currentPage 3, isLastPage is true and currentPage becomes 4.
  private fun fetchComments()
  {
    dataManager.getCommentsForTrail(
      trailId,
      currentPage,
      onSuccess =
      { returnedPagedComments ->
        when
        {
          returnedPagedComments.totalCount == 0 ->
          {
            view?.showEmptyCommentsList()
          }

          else ->
          {
            totalPages = returnedPagedComments.totalPages

            trailComments.addAll(returnedPagedComments.pagedData)

            val isLastPage = currentPage == totalPages
            view?.addComments(returnedPagedComments.pagedData, currentPage, isLastPage)

            // increment the current page
            currentPage += 1
          }
        }
      },
      onError =
      {
        // The view stops loading either way. A failed first page shows the empty state; a failed
        // later page keeps the rows shown and ends the list, as an empty page would make the pager
        // ask again at once.
        if (trailComments.isEmpty()) view?.addComments(null, currentPage, false)
        else view?.addComments(listOf(), currentPage, true)
      })
  }
}
