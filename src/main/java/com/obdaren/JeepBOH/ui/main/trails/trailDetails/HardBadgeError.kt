/*
 * On any Throwable, tells the view to show hard-badge eligibility as true.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

internal class HardBadgeError(private val presenter: TrailDetailsPresenter) {
    operator suspend fun invoke(it: Throwable) = presenter.run {
        view?.showIsEligibleForHardBadge(true)
    }
}
