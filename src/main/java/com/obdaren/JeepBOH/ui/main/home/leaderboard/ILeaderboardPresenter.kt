/*
 * Declares the leaderboard screen's user actions: entry taps, trail filter choice (possibly null),
 * pill choice, and the my-rank button and dialog. The presenter is typed to the leaderboard view
 * and the main router.
 */
package com.obdaren.JeepBOH.ui.main.home.leaderboard

import com.obdaren.JeepBOH.data.models.LeaderboardItem
import com.obdaren.JeepBOH.data.models.Pill
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface ILeaderboardPresenter : IMvprPresenter<ILeaderboardView, IMainRouter> {
    fun onLeaderBoardItemClicked(leaderboardItem: LeaderboardItem)
    fun onTrailFilterClicked()
    fun onTrailSelected(selectedTrail: ListSelectionItem?)
    fun onPillSelected(selection: Pill)
    fun onMyRankButtonClicked()
    fun onMyRankDialogClicked()
}
