/*
 * Suspend callback that passes limited connectivity during the comments load on to the presenter.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

internal class TrailCommentsConnectivityHandler(private val presenter: TrailDetailsPresenter) :
    suspend () -> Unit {
    override suspend fun invoke() {
        presenter.onLimitedConnectivity()
    }
}
