/*
 * Shows the activity feed as a paged RecyclerView and sends item clicks and likes to its
 * presenter. The Paginate library polls isLoading and hasLoadedAllItems and calls onLoadMore near
 * the end of the list. onLoadMore marks a load in flight and asks the presenter for data. The
 * presenter answers through setActivityData, which clears the flag and records whether the last
 * page has arrived. The presenter can also refresh a single item or switch the screen to a network
 * error message.
 */
package com.obdaren.JeepBOH.ui.main.home.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.MainActivity
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.obdaren.JeepBOH.util.MiscUtil
import com.paginate.Paginate

private const val ANALYTICS_SCREEN_NAME = "Activity"

class ActivityFeedFragment
  : ConnectivityMvprFragment<IActivityFeedView, IActivityFeedPresenter, IMainRouter>(), IActivityFeedView, Paginate.Callbacks {

  // This flag is true from onLoadMore until setActivityData runs, which stops Paginate from asking
  // for the same page again.
  private var loading = false
  // Once this is true, Paginate stops requesting pages.
  private var lastPage = false

  // The click lambda reads the adapter itself, which works because it only runs on a click, after
  // lazy initialization has finished.
  internal val adapter: ActivityRecyclerAdapter by lazy {
    ActivityRecyclerAdapter(
      { position -> presenter.onActivityFeedItemClicked(adapter.getActivityFeedItem(position)) },
      { activityData, liked -> presenter.onActivityLiked(activityData, liked) }
    )
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_activity_feed, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The app section is reported as an empty string when the host is not a MainActivity.
    AnalyticsUtil.trackPageLoad(ANALYTICS_SCREEN_NAME, (activity as? MainActivity?)?.currentAppSection ?: "")

    requireView().findViewById<RecyclerView>(R.id.recyclerActivityFeed).apply {
      adapter = this@ActivityFeedFragment.adapter
      layoutManager = LinearLayoutManager(this@ActivityFeedFragment.context)
      addItemDecoration(MiscUtil.createDivider(this@ActivityFeedFragment.context))
    }

    // With a threshold of 1, more data is requested when the list scrolls to within one item of
    // its end. A loading row is shown while the request runs.
    Paginate
      .with(requireView().findViewById<RecyclerView>(R.id.recyclerActivityFeed), this)
      .setLoadingTriggerThreshold(1)
      .addLoadingListItem(true)
      .build()
  }

  override fun onCreatePresenter(): IActivityFeedPresenter {
    return ActivityFeedPresenter(BadgeOfHonorApp.instance.dataManager)
  }

  // The router is attached only if the host activity implements IMainRouter.
  override fun onAttachRouterToPresenter() {
    (activity as? IMainRouter)?.let {
      presenter.onAttachRouter(it)
    }
  }

  /*
   * Paginate Callbacks
   */
  override fun onLoadMore() {
    loading = true
    presenter.loadActivityData()
  }

  override fun isLoading() = loading

  override fun hasLoadedAllItems() = lastPage

  /*
   * IActivityFeedView
   */

  override fun setActivityData(activityData: List<ActivityDataWithTrail>, lastPage: Boolean) {
    // Clearing the flag lets Paginate trigger the next load, unless lastPage has ended paging.
    loading = false
    this.lastPage = lastPage
    adapter.setActivityData(activityData, lastPage)
  }

  override fun updateActivityDataItem(activityData: ActivityDataWithTrail) {
    adapter.updateActivityDataItem(activityData)
  }

  override fun showNetworkErrorView() {
    // The list is hidden and the error text shown in its place.
    requireView().findViewById<RecyclerView>(R.id.recyclerActivityFeed).visibility = View.GONE
    requireView().findViewById<TextView>(R.id.textActivityFeedError).visibility = View.VISIBLE
  }
}
