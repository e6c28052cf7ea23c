/*
 * Suspends while the presenter's data manager fetches the last location.
 */
package com.obdaren.JeepBOH.ui.main.trails

class LastLocationLoader constructor(
    private val presenter: TrailsPresenter
) {
    suspend fun load() = presenter.dataManager.getLastLocation()
}
