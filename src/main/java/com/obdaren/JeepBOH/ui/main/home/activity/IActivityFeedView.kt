/*
 * View contract the feed presenter drives: whole-list replacement with a last-page flag,
 * single-item updates and a network error state.
 */
package com.obdaren.JeepBOH.ui.main.home.activity

import com.obdaren.JeepBOH.ui.common.IConnectivityView

interface IActivityFeedView : IConnectivityView {
    fun setActivityData(activityData: List<ActivityDataWithTrail>, lastPage: Boolean)
    fun updateActivityDataItem(activityData: ActivityDataWithTrail)
    fun showNetworkErrorView()
}
