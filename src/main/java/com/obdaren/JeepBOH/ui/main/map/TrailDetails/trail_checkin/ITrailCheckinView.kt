package com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_checkin

import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.solbelia.internal.mvp.base.IMvpView

/**
 * View side of the trail check-in dialog. Every method here is driven by ITrailCheckinPresenter.
 */
interface ITrailCheckinView : IMvpView{
    /**
     * May be null when the host cannot report a section. Callers need a fallback value.
     */
    val appSection: String?

    /**
     * Quick affordance for dismissing the fragment
     */
    fun dismissView()

    /**
     * Show or hide the loading screen
     * @param show Indicates that the loading screen should be shown if true and hidden if false
     */
    fun showLoading(show: Boolean)

    /**
     * Show an error state indicating that an action failed but can be retried. Allow user to retry
     * the failed action if they desire
     * @param error The error returned by the failed action or null if it was some other issue
     */
    fun showTryAgainError(error: ErrorBodyResponse?)

    /**
     * Update the UI with any relevant trail info
     * @param title The title of the trail to display
     * @param location The subheader to display, such as the location of the trail or leader name
     * @param imageUrl A url pointing to the image to be populated into the trail checkin images
     */
    fun hydrateTrailInfo(title: String?, location: String?, imageUrl: String)
}
