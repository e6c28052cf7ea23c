/*
 * Shows a user's activity as a paged list. onCreatePresenter reads the user id and the
 * own-activity flag that newInstance put in the arguments. onInitialViewSetup attaches the adapter
 * and a Paginate instance to the list. Paginate calls onLoadMore, which sets loading and asks the
 * presenter for data. The presenter answers through setActivityData, which stores lastPage and
 * clears loading, and hasLoadedAllItems then stops further requests once lastPage is true.
 */
package com.obdaren.JeepBOH.ui.main.profile.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentViewAllActivityBinding
import com.obdaren.JeepBOH.ui.common.BoHItemDecoration
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.common.LoadingDialogFragment
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.paginate.Paginate

class ViewAllActivityFragment : ConnectivityMvprFragment<IActivityView,
        IActivityPresenter,
        IMainRouter,
        FragmentViewAllActivityBinding>(), IActivityView, Paginate.Callbacks {

    private var allActivityAdapter: ViewAllActivityAdapter? = null

    private var lastPage = false
    private var loading = false
    /**
     * Set after the first Paginate setup, so later view setups do not attach a second one.
     */
    private var paginateLoaded = false

    private var loadingView = LoadingDialogFragment()

    override fun onCreatePresenter(): IActivityPresenter {
        // Missing arguments fall back to user id 0 and false.
        val userId = arguments?.getInt(USER_ID_KEY, 0) ?: 0
        val isMyActivity = arguments?.getBoolean(MY_ACTIVITY_KEY, false) ?: false
        return ViewAllActivityPresenter(BadgeOfHonorApp.instance.dataManager, userId, isMyActivity)
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentViewAllActivityBinding = FragmentViewAllActivityBinding::inflate

    /**
     * Null while no view binding exists.
     */
    override val limitedConnectivityBinding: ComponentNoConnectivityBinding? get() = viewBinding?.let { it.componentAllActivityNoConnectivity }

    override fun onInitialViewSetup() {
        viewBinding?.let { viewBinding ->
            context?.let { ctx ->

                if(allActivityAdapter == null) {
                    allActivityAdapter = ViewAllActivityAdapter(ctx,
                            { presenter.onActivityFeedItemClicked(it) },
                            {presenter.onActivityFeedItemShareClicked(it)})
                }

                with(viewBinding.viewAllActivityRecycler) {
                    adapter = allActivityAdapter

                    layoutManager = LinearLayoutManager(ctx).apply { orientation = LinearLayoutManager.VERTICAL }

                    // One-pixel divider tinted N17, with aboveFirst and belowLast both off.
                    val decoration = BoHItemDecoration(AppCompatResources.getDrawable(
                            ctx,
                            R.drawable.divider_generic_one_pixel)?.apply {
                        setTint(ctx.getColor(R.color.N17))
                    },
                            aboveFirst = false,
                            belowLast = false)

                    addItemDecoration(decoration)
                }
                if(!paginateLoaded) {
                    // Threshold 1 asks for more when the list is scrolled to within one item of
                    // its end; true adds Paginate's own loading row.
                    Paginate.with(viewBinding.viewAllActivityRecycler, this)
                            .setLoadingTriggerThreshold(1)
                            .addLoadingListItem(true)
                            .build()
                    paginateLoaded = true
                }
            }
        }
    }

    /**
     * Ignored when the hosting activity is not an INavigationController.
     */
    override fun setTitle(title: Int) {
        (activity as? INavigationController)?.setTitle(getString(title))
    }

    override fun showLoading(loading: Boolean) {
        if (loading) {
            // One dialog instance is reused, and the tag names it in the fragment manager.
            loadingView.show(parentFragmentManager, LOADING_VIEW_TAG)
        } else {
            // Also ends a page request, so after a failed one the pager asks again on the next
            // scroll.
            this.loading = false
            // Dismissing only when added avoids calling dismiss on a dialog that was never shown
            // or is already gone.
            if (loadingView.isAdded) {
                loadingView.dismiss()
            }
        }
    }

    override fun onLoadMore() {
        // Paginate keeps calling onLoadMore until isLoading() is true. This flag blocks duplicate
        // requests until setActivityData or showLoading(false) clears it.
        loading = true
        presenter.onDataRequested()
    }

    override fun isLoading() = loading

    /**
     * Fed by setActivityData; once it is true, Paginate stops calling onLoadMore.
     */
    override fun hasLoadedAllItems() = lastPage

    override fun setActivityData(data: List<ActivityPacket>, lastPage: Boolean, otherUser: Boolean) {
        this.lastPage = lastPage
        loading = false
        allActivityAdapter?.setData(data, otherUser)
    }

    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    companion object {
        private const val LOADING_VIEW_TAG = "loading_view_tag"
        private const val USER_ID_KEY = "user_id_key"
        private const val MY_ACTIVITY_KEY = "is_my_activity_key"

        /**
         * The keys here must match the ones read back in onCreatePresenter.
         */
        fun newInstance(userId: Int, isMyActivity: Boolean) = ViewAllActivityFragment()
                .apply {
                    arguments = Bundle().apply {
                        putInt(USER_ID_KEY, userId)
                        putBoolean(MY_ACTIVITY_KEY, isMyActivity)
                    }
                }
    }
}
