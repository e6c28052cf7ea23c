/*
 * Shows a trail's reviews as a paged, sortable list and acts as the view for its presenter.
 * newInstance stores the trail and an optional review id in the arguments, and onCreatePresenter
 * reads them back to build the presenter. setCurrentUser builds the adapter and the Paginate
 * helper. showReviews then receives each page together with the page counters that the Paginate
 * callbacks read. onLoadMore asks the presenter for the next page. onPause unbinds pagination and
 * drops the adapter, so adapter calls do nothing until setCurrentUser runs again.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_reviews.allTrailReviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentAllTrailReviewsBinding
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.common.iconselection.ListIconSelectionDialogFragment
import com.obdaren.JeepBOH.ui.common.iconselection.ListIconSelectionItem
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_reviews.TrailReviewSort
import com.paginate.Paginate
import java.lang.ref.WeakReference

class AllTrailReviewsFragment :
    ConnectivityMvprFragment<IAllDestinationReviewsView, IAllDestinationReviewsPresenter, IMainRouter, FragmentAllTrailReviewsBinding>(),
    IAllDestinationReviewsView,
    View.OnClickListener, Paginate.Callbacks {

    companion object {
        // Keys to use as params
        //  Not Required, however if provided will scroll list to this review once trail's loaded
        private const val TRAIL_KEY = "trail_id_key"
        private const val REVIEW_ID_KEY = "review_id_key"

        // Construct a new instance.
        fun newInstance(trail: Trail, reviewId: Int? = null): AllTrailReviewsFragment {

            val fragment = AllTrailReviewsFragment()
            val bundle = Bundle()
            bundle.putSerializable(TRAIL_KEY, trail)
            // The key is written only for a non-null id, so an absent key later reads back as the
            // -1 default.
            reviewId?.let {
                bundle.putInt(REVIEW_ID_KEY, reviewId)
            }
            fragment.arguments = bundle

            return fragment
        }
    }

    private var reviewAdapter: AllTrailReviewAdapter? = null

    private var paginate: Paginate? = null
    private var loading = false
    private var totalPages = 0
    /**
     * With these starting values hasLoadedAllItems is true (1 > 0) until the first showReviews
     * call sets real counters.
     */
    private var currentPage = 1

    // region Overridden (Lifecycle Management) ---------------------------------------------------------------------------------------------------

    override fun onCreatePresenter(): IAllDestinationReviewsPresenter {
        // A missing argument, or one that is not a Trail, falls back to an empty Trail().
        val trail = arguments?.getSerializable(TRAIL_KEY) as? Trail ?: Trail()
        // takeIf keeps ids of 0 and above; the -1 default from an absent key, or any negative id,
        // becomes null.
        val reviewId = arguments?.getInt(REVIEW_ID_KEY, -1)?.takeIf { it >= 0 }

        return AllTrailReviewsPresenter(BadgeOfHonorApp.instance.dataManager, trail, reviewId)
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAllTrailReviewsBinding = FragmentAllTrailReviewsBinding::inflate

    override val limitedConnectivityBinding: ComponentNoConnectivityBinding?
        get() = viewBinding?.componentAllTrailReviewsNoConnectivity

    override fun onInitialViewSetup() {
        viewBinding?.let { vb ->
            vb.textViewAllReviewsSort.setOnClickListener(this)

            (activity as? INavigationController)?.setTitle(getString(R.string.trail_reviews_title))
        }
    }

    override fun setCurrentUser(currentUserId: Int?) {
        viewBinding?.let { vb ->
            context?.let { context ->
                reviewAdapter = AllTrailReviewAdapter(context, currentUserId)

                vb.recyclerViewAllReviews.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // The guard stops decorations from piling up when this method runs again on the
                // same RecyclerView, for example after a pause and resume.
                if (vb.recyclerViewAllReviews.itemDecorationCount == 0) {
                    vb.recyclerViewAllReviews.addItemDecoration(AllTrailReviewItemDecoration(context))
                }
                vb.recyclerViewAllReviews.adapter = reviewAdapter

                // With a threshold of 2, onLoadMore is triggered once the list scrolls to within 2
                // items of its end, and a loading row is appended while isLoading is true.
                paginate = Paginate.with(vb.recyclerViewAllReviews, this)
                    .setLoadingTriggerThreshold(2)
                    .addLoadingListItem(true)
                    .build()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()

        // Unbinding detaches Paginate from the RecyclerView; with reviewAdapter null, showReviews
        // and updateCommentById leave the list untouched until setCurrentUser rebuilds both.
        paginate?.unbind()
        paginate = null
        reviewAdapter = null
    }

    // endregion Overridden ---------------------------------------------------------------------------------------------------

    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let { router ->
            presenter.onAttachRouter(router)
        }
    }

    // region OnClickListener ---------------------------------------------------------------------------------------------------

    override fun onClick(view: View?) {
        // The clicked view is compared with the sort label; other views are ignored.
        viewBinding?.let { viewBinding ->
            when (view) {
                viewBinding.textViewAllReviewsSort -> {
                    presenter.onSortClicked()
                }
            }
        }
    }
    // endregion OnClickListener ---------------------------------------------------------------------------------------------------

    // region Presenter Interaction ---------------------------------------------------------------------------------------------------

    override fun showSort(currentSelection: TrailReviewSort) {
        // The same string is used as the request key and as the bundle key for the picked item,
        // and registering again replaces the earlier listener for that key.
        setFragmentResultListener("SORT_RESULT_KEY") { _, bundle ->
            val itemSelected = bundle.getParcelable<ListIconSelectionItem.Item>("SORT_RESULT_KEY")
            itemSelected?.let { item ->
                presenter.onPickedNewSort(item.originalItemUniqueId)
            }
        }

        // The dialog list starts with a title, followed by one Item per TrailReviewSort entry in
        // declaration order, with only the current sort marked; each Item's first argument is the
        // sort's id.
        ListIconSelectionItem.Title(getString(R.string.events_list_sort_title))
            .let { title ->

                mutableListOf<ListIconSelectionItem>(title).apply {

                    addAll(
                        TrailReviewSort.entries.map {
                            ListIconSelectionItem.Item(it.id, it.nameResource, it.drawableRes, it == currentSelection)
                        }
                    )
                }.let { list ->

                    ListIconSelectionDialogFragment.newInstance(list)
                        .show(parentFragmentManager, "ListIconSelectionDialogFragment")
                }
            }
    }

    override fun setSortText(sort: Int) {
        // sort is a string resource id, and its text fills the placeholder in the
        // trail_reviews_sort pattern.
        viewBinding?.textViewAllReviewsSort?.text = String.format(getString(R.string.trail_reviews_sort), getString(sort))
    }

    override fun showReviews(
        reviews: List<TrailComment>,
        clearPrevious: Boolean,
        scrollToIndex: Int?,
        currentPage: Int,
        totalPages: Int,
        callback: IAllTrailReviewsCallback,
    ) {
        // The counters are stored before the binding check, so pagination state follows the
        // presenter even when the view is gone.
        this.currentPage = currentPage
        this.totalPages = totalPages

        // loading is cleared only inside this block, so without a binding it keeps the value that
        // onLoadMore set.
        viewBinding?.let { vb ->
            loading = false

            if (clearPrevious) {
                reviewAdapter?.clear()
            }
            // The empty state appears only when the new page is empty and the adapter holds
            // nothing (a null adapter counts as 0), so an empty later page keeps the existing list
            // on screen.
            if (reviews.isEmpty() && (reviewAdapter?.itemCount ?: 0) == 0) {
                vb.textViewAllReviewsSort.visibility = View.GONE
                vb.recyclerViewAllReviews.visibility = View.GONE
                vb.layoutViewAllReviewsNoReviews.visibility = View.VISIBLE
            } else {
                vb.layoutViewAllReviewsNoReviews.visibility = View.GONE
                // Showing content also hides any connectivity error that showConnectivityError
                // displayed earlier.
                vb.layoutViewAllReviewsConnectivityError.visibility = View.GONE
                vb.textViewAllReviewsSort.visibility = View.VISIBLE
                vb.recyclerViewAllReviews.visibility = View.VISIBLE
                reviewAdapter?.updateData(reviews, WeakReference(callback), scrollToIndex)

                scrollToIndex?.let { scrollTo ->
                    val recyclerView = vb.recyclerViewAllReviews
                    // A RecyclerView that is already laid out scrolls at once; otherwise the
                    // scroll waits for the next layout change.
                    if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
                        vb.recyclerViewAllReviews.smoothScrollToPosition(scrollTo)
                    } else {
                        recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                // The listener removes itself first, so it scrolls only once and
                                // later layouts don't jump back to the review.
                                view.removeOnLayoutChangeListener(this)
                                vb.recyclerViewAllReviews.smoothScrollToPosition(scrollTo)
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * This does nothing while the adapter is null, for example between onPause and the next
     * setCurrentUser.
     */
    override fun updateCommentById(id: Int) {
        reviewAdapter?.updateCommentById(id)
    }

    /**
     * The no-reviews layout is left as it is; only the sort label and list are hidden behind the
     * error.
     */
    override fun showConnectivityError() {
        viewBinding?.let { vb ->
            vb.textViewAllReviewsSort.visibility = View.GONE
            vb.recyclerViewAllReviews.visibility = View.GONE
            vb.layoutViewAllReviewsConnectivityError.visibility = View.VISIBLE
        }
    }
    // endregion Presenter Interaction ---------------------------------------------------------------------------------------------------

    // region Pagination (Paginate.Callbacks) ---------------------------------------------------------------------------------------------------

    override fun hasLoadedAllItems() = (currentPage > totalPages)

    /**
     * Together with hasLoadedAllItems, this gates loading: with currentPage 2 and totalPages 2
     * more is still requested, and with currentPage 3 loading stops.
     */
    override fun isLoading() = loading

    /**
     * loading is set before the request so Paginate won't fire again until showReviews resets it,
     * and the presenter gets both counters to choose the next page.
     */
    override fun onLoadMore() {
        loading = true
        presenter.onRequestMoreData(currentPage, totalPages)
    }
    // endregion Pagination (Paginate.Callbacks) ---------------------------------------------------------------------------------------------------

}
