/*
 * Suspend error callback that ignores the throwable and shows the leaderboard error state on any
 * attached view.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

internal class LeaderboardErrorHandler(private val presenter: TrailDetailsPresenter) :
    suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        presenter.view?.showLeaderboardErrorState()
    }
}
