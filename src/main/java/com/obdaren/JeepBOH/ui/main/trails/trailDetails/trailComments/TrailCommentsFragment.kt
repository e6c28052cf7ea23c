/*
 * Shows a trail's comments in a paged list and forwards user actions to a TrailCommentsPresenter,
 * which is built with the trail id read from the fragment arguments. The adapter and the Paginate
 * scroll loader exist only once the presenter calls setCurrentUser. After that, scrolling near the
 * end calls onLoadMore, which sets isLoading and asks the presenter for data until addComments or
 * showEmptyCommentsList clears the flag. The lastPage value stored by each addComments call tells
 * Paginate when to stop.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailComments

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
import com.obdaren.JeepBOH.ui.main.trails.CommentsListener
import com.obdaren.JeepBOH.ui.main.trails.TrailDetailsCommentsAdapter
import com.obdaren.JeepBOH.util.MiscUtil
import com.paginate.Paginate

class TrailCommentsFragment : ConnectivityMvprFragment<ITrailCommentsView,
        ITrailCommentsPresenter, IMainRouter, FragmentTrailCommentsBinding>(),
        ITrailCommentsView, Paginate.Callbacks, View.OnClickListener, CommentsListener {

    /**
     * True from onLoadMore until a page or the empty state arrives; Paginate reads it through
     * isLoading() so it does not start another load meanwhile.
     */
    private var isLoading:Boolean = false
    /**
     * Overwritten by every addComments call and returned by hasLoadedAllItems.
     */
    private var lastPage: Boolean = false
    /**
     * Null until setCurrentUser runs, so updateComment and addComments do nothing to the list
     * before then.
     */
    private var adapter:TrailDetailsCommentsAdapter? = null

    companion object {
        private const val TRAIL_ID_KEY = "trail_id_key"

        /**
         * The trail id reaches the fragment only through its arguments; onCreatePresenter reads it
         * back under TRAIL_ID_KEY.
         */
        fun newInstance(trailId: Int): TrailCommentsFragment {
            val fragment = TrailCommentsFragment()
            val args = Bundle()
            args.putInt(TRAIL_ID_KEY, trailId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }


    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTrailCommentsBinding = FragmentTrailCommentsBinding::inflate

    /**
     * Null before the view is bound, since it comes from viewBinding.
     */
    override val limitedConnectivityBinding: ComponentNoConnectivityBinding? get() = viewBinding?.componentTrailCommentsNoConnectivity

    override fun onInitialViewSetup() {
        viewBinding?.let {
            (activity as? INavigationController)?.setTitle(getString(R.string.trail_details_comments_header))
            with(it.trailCommentsRecyclerView) {
                addItemDecoration(MiscUtil.createDivider(context))
                layoutManager = LinearLayoutManager(context)
            }
            it.commentFloatingActionButton.setOnClickListener(this)
        }
    }

    override fun setCurrentUser(currentUserId: Int?) {
        viewBinding?.let { binding ->
            context?.let {
                // Built here because it needs the current user id; a repeated call replaces the
                // adapter.
                adapter = TrailDetailsCommentsAdapter(it, currentUserId, false, this@TrailCommentsFragment)
                binding.trailCommentsRecyclerView.adapter = adapter
                // A threshold of 1 triggers onLoadMore when the list is scrolled to within one
                // item of its end, and a loading row is added to the list.
                Paginate.with(binding.trailCommentsRecyclerView, this)
                        .setLoadingTriggerThreshold(1)
                        .addLoadingListItem(true)
                        .build()
            }
        }
    }

    override fun onCreatePresenter(): ITrailCommentsPresenter {
        // -1 stands for a missing argument, for example when the fragment was not created through
        // newInstance.
        val trailId = arguments?.getInt(TRAIL_ID_KEY, -1) ?: -1
        return TrailCommentsPresenter(BadgeOfHonorApp.instance.dataManager, trailId)
    }

    override fun onAttachRouterToPresenter() {
        // If the host activity does not implement IMainRouter, no router is attached.
        if (activity is IMainRouter) { presenter.onAttachRouter(activity as IMainRouter) }
    }

    override fun onClick(view: View?) {
        if (view == viewBinding?.commentFloatingActionButton) {
            presenter.addCommentPressed()
        }
    }

    override fun addComments(comments: List<TrailComment>?, page: Int, lastPage: Boolean) {
        // Stored before the binding check, so hasLoadedAllItems reflects the latest page even when
        // there is no view.
        this.lastPage = lastPage
        viewBinding?.let {
            it.trailCommentsProgressBar.visibility = View.GONE
            comments?.let { comments ->
                adapter?.addComments(comments, page <= 1, lastPage)
            } ?: run {
                // Only a null list switches to the empty-state message; an empty list is still
                // passed to the adapter.
                it.textAllCommentsEmpty.visibility = View.VISIBLE
                it.trailCommentsRecyclerView.visibility = View.GONE
            }
            isLoading = false
        }
    }

    override fun showEmptyCommentsList() {
        viewBinding?.let {
            it.trailCommentsProgressBar.visibility = View.GONE
            it.textAllCommentsEmpty.visibility = View.VISIBLE
            it.trailCommentsRecyclerView.visibility = View.GONE
            // Ends the load started by onLoadMore, in the same way addComments does.
            isLoading = false
        }
    }

    override fun updateComment(comment: TrailComment) {
        adapter?.updateComment(comment)
    }

    override fun overFlowClicked(commentId: Int, userId:Int) {
        // The listener supplies commentId first, but the presenter takes userId first, so the
        // arguments are swapped here.
        presenter.onOverflowPressed(userId, commentId)
    }

    override fun showCommentButton(show: Boolean) {
        viewBinding?.commentFloatingActionButton?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onLoadMore() {
        // Set before the request, so Paginate sees a load in progress even if the presenter
        // answers later.
        isLoading = true
        presenter.userRequestedData()
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    override fun hasLoadedAllItems(): Boolean {
        // Once this is true, Paginate stops calling onLoadMore.
        return lastPage
    }

    override fun userProfileSelected(userId: Int) {
        presenter.onUserProfileSelected(userId)
    }

    override fun commentLiked(commentId: Int, isLiked: Boolean, callback: () -> Unit) {
        // The callback is passed on unchanged.
        presenter.onLikeButtonClicked(commentId, isLiked, callback)
    }
}
