/*
 * Failure handler that hides the hard-badge eligibility indicator and ignores the throwable; it
 * does nothing when no view is attached.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

class HideHardBadgeAction(val presenter: DestinationDetailsPresenter) {
    suspend operator fun invoke(e: Throwable) {
        presenter.view?.showIsEligibleForHardBadge(false)
    }
}
