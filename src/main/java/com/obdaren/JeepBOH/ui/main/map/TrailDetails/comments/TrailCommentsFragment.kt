/*
 * Paginated list of every comment on a trail. The Paginate library calls onLoadMore, which sets
 * isLoading and asks the presenter for data. The presenter replies through addComments or
 * showEmptyCommentsList, which clear isLoading and record whether the last page was reached.
 * Paginate checks isLoading and hasLoadedAllItems before asking again. The adapter and pagination
 * are built only in setCurrentUser, so nothing loads before the presenter supplies the user.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentTrailCommentsBinding
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.ui.main.map.CommentsListener
import com.obdaren.JeepBOH.ui.main.map.TrailDetailsCommentsAdapter
import com.obdaren.JeepBOH.util.MiscUtil
import com.paginate.Paginate

class TrailCommentsFragment: ConnectivityMvprFragment<ITrailCommentsView, ITrailCommentsPresenter, IMainRouter, FragmentTrailCommentsBinding>(), ITrailCommentsView, Paginate.Callbacks,
    View.OnClickListener, CommentsListener {
    companion object {
        private const val TRAIL_ID_KEY = "trail_id_key"

        fun newInstance(trailId: Int) =
            TrailCommentsFragment().apply {
                arguments = Bundle().apply {
                    putInt(
                        TRAIL_ID_KEY,
                        trailId
                    )
                }
            }
    }

    //Logic
    private var isLoading = false
    /**
     * Set from each addComments call and reported to Paginate as "all items loaded".
     */
    private var lastPage = false

    //View
    private var adapter: TrailDetailsCommentsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTrailCommentsBinding {
        return FragmentTrailCommentsBinding::inflate
    }

    override val limitedConnectivityBinding: ComponentNoConnectivityBinding?
        get() = viewBinding?.componentTrailCommentsNoConnectivity

    override fun onInitialViewSetup() {

        viewBinding?.apply {

            //Set the navigation title for this view.
            (activity as? INavigationController)?.setTitle(getString(R.string.trail_details_comments_header))
            // Gets a divider and a vertical layout manager here. The adapter is attached later in
            // setCurrentUser.
            trailCommentsRecyclerView.let { recyclerView ->
                recyclerView.addItemDecoration(MiscUtil.createDivider(recyclerView.context))
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            }
            commentFloatingActionButton.setOnClickListener(this@TrailCommentsFragment)
        }
    }

    /**
     * Creates the adapter for this user and attaches Paginate to the recycler. Paginate needs the
     * adapter in place, and with threshold 1 it asks for more when one row remains. A loading row
     * is shown while a page is pending.
     */
    override fun setCurrentUser(currentUserId: Int?) {
        viewBinding?.run {
            context?.let {
                adapter = TrailDetailsCommentsAdapter(it, currentUserId, false, this@TrailCommentsFragment)
                trailCommentsRecyclerView.adapter = adapter

                Paginate.with(trailCommentsRecyclerView, this@TrailCommentsFragment)
                    .setLoadingTriggerThreshold(1)
                    .addLoadingListItem(true)
                    .build()
            }
        }
    }

    override fun onCreatePresenter(): ITrailCommentsPresenter {
        // Gives -1 when arguments or the key are missing.
        val trailId = arguments?.getInt(TRAIL_ID_KEY, -1) ?: -1
        return TrailCommentsPresenter(BadgeOfHonorApp.instance.dataManager, trailId)
    }

    /**
     * If the host activity is not an IMainRouter, no router is attached.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let{ router ->
            presenter.onAttachRouter(router)
        }
    }

    override fun onClick(view: View?) {
        if (view == viewBinding?.commentFloatingActionButton) {
            presenter.addCommentPressed()
        }
    }

    /**
     * Stores the last-page flag before touching views. Pages 0 and 1 are passed to the adapter as
     * the first page. A null list, or no adapter yet, shows the empty text instead. isLoading is
     * cleared so Paginate can ask again.
     */
    override fun addComments(comments: List<TrailComment>?, page: Int, lastPage: Boolean) {
        this.lastPage = lastPage

        viewBinding?.apply {
            trailCommentsProgressBar.visibility = View.GONE
            comments?.let {
                adapter?.let {
                    it.addComments(comments, page <= 1, lastPage)
                } ?: run {
                    textAllCommentsEmpty.visibility = View.VISIBLE
                    trailCommentsRecyclerView.visibility = View.GONE
                }
            } ?: run {
                textAllCommentsEmpty.visibility = View.VISIBLE
                trailCommentsRecyclerView.visibility = View.GONE
            }
            isLoading = false
        }
    }


    /**
     * Also clears isLoading, so pagination is not left waiting.
     */
    override fun showEmptyCommentsList() {
        viewBinding?.apply {
            trailCommentsProgressBar.visibility = View.GONE
            textAllCommentsEmpty.visibility = View.VISIBLE
            trailCommentsRecyclerView.visibility = View.GONE
            isLoading = false
        }
    }

    override fun updateComment(comment: TrailComment) {
        adapter?.updateComment(comment)
    }

    override fun overFlowClicked(commentId: Int, userId: Int) {
        // The presenter takes the user id first, the reverse of this callback's order.
        presenter.onOverflowPressed(userId, commentId)
    }

    override fun showCommentButton(show: Boolean) {
        viewBinding?.commentFloatingActionButton?.visibility = if(show) View.VISIBLE else View.GONE
    }

    //region: Paginate.Callbacks implementation
    override fun onLoadMore() {
        // Marked as loading before the request, so Paginate does not ask again until addComments
        // or showEmptyCommentsList clears it.
        isLoading = true
        presenter.userRequestedData()
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    /**
     * Once true, Paginate stops calling onLoadMore.
     */
    override fun hasLoadedAllItems(): Boolean {
        return lastPage
    }
    //endregion

    //region: CommentsListener implementation
    override fun userProfileSelected(userId: Int) {
        presenter.onUserProfileSelected(userId)
    }

    /**
     * The callback is forwarded unchanged so the adapter's like button can finish when the
     * presenter does.
     */
    override fun commentLiked(commentId: Int, isLiked: Boolean, callback: () -> Unit) {
        presenter.onLikeButtonClicked(commentId, isLiked, callback)
    }
    //endregion
}
