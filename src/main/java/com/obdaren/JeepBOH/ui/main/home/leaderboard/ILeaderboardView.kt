/*
 * Lists what the leaderboard presenter can tell its screen: which state to show (list, empty,
 * network error, progress), the rows to display, the trail picker and filter text, the pill
 * filters with their listener, and the my-rank button and dialog. It also inherits the
 * connectivity view contract.
 */
package com.obdaren.JeepBOH.ui.main.home.leaderboard

import com.obdaren.JeepBOH.data.models.LeaderboardItem
import com.obdaren.JeepBOH.data.models.Pill
import com.obdaren.JeepBOH.ui.common.IConnectivityView
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.obdaren.JeepBOH.ui.main.home.leaderboard.myrank.MyRankDataModel

import java.lang.ref.WeakReference

interface ILeaderboardView : IConnectivityView {
    fun showEmptyListView()
    fun passUserId(userId: Int)
    fun setLeaderboardData(leaderboardData: List<LeaderboardItem>)
    fun showListView()
    fun showNetworkErrorView()
    fun clearList()
    fun showProgressRing()
    fun hideProgressRing()

    fun setTrailPicker(
        filterItems: java.util.ArrayList<ListSelectionItem>,
        index: Int?
    )

    /**
     * title defaults to null, so callers may pass only the filter type.
     */
    fun setTrailFilterText(filterType: TrailFilterType, title: String? = null)
    /**
     * Passing a WeakReference means the view does not keep the listener alive.
     */
    fun setPillsListener(listener: WeakReference<PillsListener>)
    fun setPillsList(pills: List<Pill>)
    fun setCurrentPill(pill: Pill)
    fun showMyRankButton(visible: Boolean)
    fun setMyRankButtonEnabled(enabled: Boolean)
    fun showMyRankDialog(data: MyRankDataModel)
}
